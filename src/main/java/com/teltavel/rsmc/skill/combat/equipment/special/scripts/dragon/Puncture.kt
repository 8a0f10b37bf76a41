/*
 * Special attack that adds one extra point of damage to a hit: onAttack passes event.attack a
 * block that, at a depth below 1, sets the attacker's "lastAttack" cooldown to 0L and strikes the
 * same target with the original damage source.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

class Puncture : SpecialAttackScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.attack {
            attack(event.entityLiving, event.other, event.details.damageSource, event.depth)
        }
    }

    private fun attack(entity: LivingEntity, other: LivingEntity, source: DamageSource, depth: Int) {
        // Any depth of 1 or more returns at once, so only events at depth 0 or below get the extra
        // hit.
        if (depth >= 1) {
            return
        }

        entity.setCooldown("lastAttack", 0L)
        other.f_19802_ = 0
        // The extra hit is a flat 1f, whatever the first attack dealt.
        other.m_6469_(source, 1f)
    }
}
