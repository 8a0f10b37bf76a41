/*
 * Lets scripts handle bus events: Wrapped forwards shouldExecute and registerEvents to an
 * invocable script. It also hands the script a register closure that binds an event class name to
 * a script function through the ScriptEventHandler. Class lookup happens by name at registration,
 * so bad names are logged and skipped.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraftforge.eventbus.api.Event
import kotlin.jvm.kotlin
import kotlin.reflect.KClass

interface EventHandlerScript : BaseScript {
    fun shouldExecute(event: Event): Boolean = true

    fun registerEvents(handler: ScriptEventHandler) {}

    class Wrapped(override val script: InvocableScript) : EventHandlerScript, WrappedScript {
        /**
         * A missing result, or one that yields no boolean, falls back to true, so the event runs.
         */
        override fun shouldExecute(event: Event): Boolean = script.invokeWithList("shouldExecute") { listOf("event" to event) }?.getPolyBoolean() ?: true

        override fun registerEvents(handler: ScriptEventHandler) {
            script.invokeWithList("registerEvents") { listOf("register" to getRegister(handler)) }
        }

        private fun register(handler: ScriptEventHandler, name: String, functionName: String) {
            // Unknown or unloadable class names resolve to null instead of throwing
            @Suppress("UNCHECKED_CAST")
            val clazz = runCatching { Class.forName(name).kotlin as? KClass<Event> }.getOrNull()
            if (clazz == null) {
                LOGGER.error("attempted to register event for $name; class not found")
                return
            }

            // Each event of that class calls the named script function with the event wrapped in
            // the closure object.
            handler.set(clazz) { event: Event ->
                script.invokeWithList(functionName, EventHandlerScriptWrappedRegisterClosure1x1(event))
            }
        }

        private fun getRegister(handler: ScriptEventHandler) = { name: String, functionName: String ->
            register(handler, name, functionName)
        }
    }
}
