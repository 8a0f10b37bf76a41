/*
 * Each call returns a one-entry list of named arguments, holding the stored regeneration event
 * under "event".
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.RegenerationEvent

internal class PrayerScriptWrappedOnRegenClosure(private val event: RegenerationEvent) : () -> List<Pair<String, Any?>> {
    override fun invoke(): List<Pair<String, Any?>> = listOf("event" to event)
}
