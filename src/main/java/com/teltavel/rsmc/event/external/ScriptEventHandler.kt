/*
 * Stores callbacks that a list of scripts registers for each event class, and runs them for
 * incoming events. captureClasses has every script call registerEvents on this handler, and each
 * set call reports its class to ScriptEventHandlers. onEvent runs the callbacks stored for the
 * event's runtime class. CODEC reads either a record form or a bare script list.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

class ScriptEventHandler(
    val scripts: IndexedList<EventHandlerScript>
) : PluginObject {
    private val eventHandlers = mutableMapOf<KClass<out Event>, MutableList<(Event) -> Unit>>()

    operator fun <T : Event> set(eventClass: KClass<out T>, value: (T) -> Unit) {
        eventHandlers.getOrPut(eventClass) {
            mutableListOf()
        }.add(value as (Event) -> Unit)
        ScriptEventHandlers.captureEventClass(eventClass)
    }

    inline fun <reified T : Event> set(noinline value: (T) -> Unit) = set(T::class, value)

    fun onEvent(event: Event) {
        // Handlers only run when every script accepts the event
        if (scripts.any { !it.shouldExecute(event) })
            return

        // Lookup uses the exact runtime class, so a callback set for a supertype does not run for
        // a subclass event, and a class with no entry runs nothing.
        eventHandlers[event::class]?.forEach { it(event) }
    }

    fun captureClasses() {
        scripts.forEach {
            it.registerEvents(this)
        }
    }

    companion object {
        private val FULL_CODEC: Codec<ScriptEventHandler> =
            recordCodec {
                it.group(BaseScript.listCodec(EventHandlerScript::class).orEmptyFor(ScriptEventHandler::scripts))
                    .apply(it, ::ScriptEventHandler)
            }
        private val SIMPLE_CODEC: Codec<ScriptEventHandler> =
            BaseScript.listCodec(EventHandlerScript::class).oneWay(::ScriptEventHandler)
        val CODEC: Codec<ScriptEventHandler> = alternativeCodec(
            FULL_CODEC,
            SIMPLE_CODEC
        )
    }
}
