/*
 * Resolves skill shorthands to equipment stats and gives each one the same prayer modifier.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Skills act as shorthand: ranged and magic cover their accuracy and power, and defence covers
 * every hit stat's defence; any other stat resolves to itself, null included.
 */
fun EquipmentStat?.getResolved() = when (this) {
    Skills.ATTACK -> EquipmentStats.melee.map { it.accuracy }
    Skills.STRENGTH -> listOf(EquipmentStats.powerMelee)
    Skills.RANGED -> listOf(
        EquipmentStats.ranged.accuracy,
        EquipmentStats.powerRanged
    )
    Skills.MAGIC -> listOf(
        EquipmentStats.magic.accuracy,
        EquipmentStats.powerMagic
    )
    Skills.DEFENCE -> EquipmentStats.hitStats.map { it.defence }
    else -> listOf(this)
}

fun EquipmentStat?.boost(amount: Double) = getResolved().boost(amount)

/**
 * Nulls are dropped; duplicates share one map key.
 */
fun List<EquipmentStat?>.boost(amount: Double): Map<EquipmentStat, Modifier> = flatMap { it.getResolved() }.filterNotNull().associateWith { Modifier("prayer", amount) }
