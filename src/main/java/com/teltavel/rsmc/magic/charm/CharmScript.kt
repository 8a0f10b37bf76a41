/*
 * Declares charm script hooks that by default do nothing or return false, and a Wrapped adapter
 * that forwards each hook to the same-named function of an InvocableScript, turning a null result
 * into false. Its registerEvents gives the script a register function that looks up an event class
 * by name and binds a charm handler that calls a chosen script function.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

interface CharmScript : BaseScript {
    fun use(context: CharmEventContext, world: Level): Boolean {
        return false
    }

    fun useOn(power: Double, context: UseOnContext): Boolean {
        return false
    }

    fun registerEvents(charm: Charm) {

    }

    class Wrapped(
        override val script: InvocableScript
    ) : CharmScript, WrappedScript {
        override fun use(context: CharmEventContext, world: Level) =
            (invokeWithList(script, "use", CharmScriptWrappedUseClosure(context, world)))?.getPolyBoolean() ?: false

        override fun useOn(power: Double, context: UseOnContext) =
            (invokeWithList(script, "useOn", CharmScriptWrappedUseOnClosure(context, power)))?.getPolyBoolean() ?: false

        private fun register(charm: Charm, name: String, function: String) {
            val eventClass = try {
                // Any lookup failure becomes null, so the elvis below logs an error and registers
                // nothing.
                Class.forName(name).kotlin as? KClass<out Event>
            } catch (_: Throwable) {
                null
            } ?: return LOGGER.error("attempted to register event for $name; class not found")

            charm.set(eventClass) { context, event -> invokeWithList(script, function) {
                listOf("player" to context.entity, "stack" to context.source, "power" to context.power, "event" to event)
            } }
        }

        /**
         * Binds the receiving charm, so the script only passes an event class name and a function
         * name.
         */
        private val Charm.register: (String, String) -> Unit
            get() = { name, function -> register(this, name, function) }

        override fun registerEvents(charm: Charm) {
            invokeWithList(script, "registerEvents") { listOf("register" to charm.register) }
        }
    }
}
