package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.charm.CharmEventContext

// Heals the wearer when a hit leaves them alive but at or below the health threshold.
internal class PhoenixOnDamagedClosure(
    private val context: CharmEventContext,
    private val phoenix: Phoenix,
) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        val entity = context.entity
        val percent = (entity.m_21223_() - raw.amount) / entity.m_21233_()
        if (percent <= 0 || percent > phoenix.threshold * context.power) return
        entity.m_5634_(phoenix.restoreAmount)
        context.useCharges(phoenix.charges)
    }
}
