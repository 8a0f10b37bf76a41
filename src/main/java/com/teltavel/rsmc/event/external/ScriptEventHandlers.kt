/*
 * Keeps the loaded ScriptEventHandler objects and forwards Forge bus events to them. postLoad
 * makes each handler register its scripts, which fills capturedClasses. onEvent forwards only
 * events whose exact class was captured.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent
import kotlin.reflect.KClass

object ScriptEventHandlers : DataManager<ScriptEventHandler>(
    ScriptEventHandler.CODEC, listOf("eventHandlers")
) {
    private val capturedClasses = mutableSetOf<KClass<out Event>>()

    fun captureEventClass(eventClass: KClass<out Event>) {
        capturedClasses.add(eventClass)
    }

    private fun capture(event: Event) = capturedClasses.contains(event::class)

    override fun clearExtra() {
        // Empties the captured classes so that only the next postLoad fills them again.
        capturedClasses.clear()
    }

    override fun postLoad() {
        forEach {
            it.captureClasses()
        }
    }

    @SubscribeEvent
    fun onEvent(event: Event) {
        if (capture(event)) {
            forEach {
                it.onEvent(event)
            }
        }
    }
}
