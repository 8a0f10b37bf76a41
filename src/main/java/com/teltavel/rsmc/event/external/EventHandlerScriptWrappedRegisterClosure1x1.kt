/*
 * Wraps one event in a no-argument function that returns it as the only pair, named "event".
 */
package com.teltavel.rsmc.event.external

import net.minecraftforge.eventbus.api.Event

internal class EventHandlerScriptWrappedRegisterClosure1x1(private val event: Event) : () -> List<Pair<String, Any>> {
    override fun invoke(): List<Pair<String, Any>> {
        return listOf("event" to event)
    }
}
