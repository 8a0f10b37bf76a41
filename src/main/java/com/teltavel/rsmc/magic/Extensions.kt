/*
 * Applies a named status effect to a target with a given chance, and builds the effect's
 * properties only when the roll succeeds.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import net.minecraft.world.entity.LivingEntity

fun tryApplyStatusEffect(
    attacker: LivingEntity,
    target: LivingEntity,
    effect: String,
    chance: Double,
    spacing: Int,
    props: () -> Map<String, Any?>
) {
    // A draw exactly equal to chance still applies the effect.
    if(attacker.m_21187_().nextDouble() > chance) return

    applyStatusEffect(
        target, StatusEffectInstance(
            effect, spacing, attacker.m_142081_(), props().toMutableMap()
        )
    )
}
