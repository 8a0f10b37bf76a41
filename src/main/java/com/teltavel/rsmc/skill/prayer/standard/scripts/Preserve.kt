/*
 * Halves negative skill-normalization amounts; zero and positive amounts pass through unchanged.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript

class Preserve : PrayerScript {
    override fun onNormalize(event: NormalizeSkillEvent) {
        if (event.amount.value >= 0) return
        // For example, -6 becomes -3.
        event.amount.value /= 2
    }
}
