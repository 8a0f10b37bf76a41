/*
 * Each call returns a one-entry list of named arguments, holding the stored normalize event under
 * "event".
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.NormalizeSkillEvent

internal class PrayerScriptWrappedOnNormalizeClosure(private val event: NormalizeSkillEvent) : () -> List<Pair<String, Any?>> {
    override fun invoke(): List<Pair<String, Any?>> = listOf("event" to event)
}
