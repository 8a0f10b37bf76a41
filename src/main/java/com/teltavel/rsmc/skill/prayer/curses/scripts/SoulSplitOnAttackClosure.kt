package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent

/** A hit heals the attacker by a part of the damage and drains a part of it from the target's prayer. */
internal class SoulSplitOnAttackClosure(
    private val event: AttackEvent.OnAttack,
    private val script: SoulSplit,
) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        if (raw.amount <= 0) return
        event.entity.m_5634_((raw.amount * script.healthPercentage).toFloat())
        val target = event.other
        target.rsmc.prayer.addPoints(target, -raw.amount * script.prayerPercentage)
    }
}
