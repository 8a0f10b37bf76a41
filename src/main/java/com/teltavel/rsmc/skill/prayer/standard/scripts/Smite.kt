/*
 * Reacts to each attack event by passing a SmiteOnAttackClosure, built from that event, to the
 * event's damage call.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript

class Smite(
) : PrayerScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage(SmiteOnAttackClosure(event))
    }
}
