/*
 * Bundles the combat type, the damage source and an optional special attack, which are passed
 * unchanged to every combat event.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.damagesource.DamageSource

data class CombatEventDetails(
    val combatType: CombatType,
    val damageSource: DamageSource,
    val specialAttack: SpecialAttack?
)
