/*
 * Doubles regeneration amounts aimed at health, so 3 becomes 6; other targets pass through
 * unchanged.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript

class RapidHeal : PrayerScript {
    override fun onRegen(event: RegenerationEvent) {
        if(event.target == RegenerationEvent.Target.HEALTH)
            event.amount.value *= 2
    }
}
