/*
 * Freezes an attack's target through the status-effect system once the raw damage is known.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect

/** A hit freezes the target for the script's ticks. */
internal class IceCleaveOnAttackClosure(
    private val event: AttackEvent.OnAttack,
    private val script: IceCleave,
) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        // Misses and zero damage freeze nothing.
        if (raw.amount <= 0) return
        // The attacker is the source, script.ticks goes in as the spacing argument, and the data
        // starts empty.
        applyStatusEffect(event.other, StatusEffectInstance("freeze", script.ticks, event.entity.uuid, emptyMap()))
    }
}
