package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Sizes of the armour pieces: how much of a full set's bonuses each one gives
internal const val SHIELD_SIZE = 5
internal const val BOOTS_SIZE = 2
internal const val LEGS_SIZE = 6
internal const val BODY_SIZE = 8
internal const val HEAD_SIZE = 4
internal const val GLOVES_SIZE = 2
internal const val CAPE_SIZE = 1

/**
 * The bonuses of an armour piece of the given tier index (0 for the lowest) and size:
 * defence against every hit, and accuracy in the armour's own style when it has one.
 */
internal fun MapBuilder<EquipmentStat, Int>.armorPiece(id: Double, size: Int, accuracy: EquipmentStat? = null) {
    val defence = (size * (id + 1.0)).toInt()
    EquipmentStats.hitStats.forEach { it.defence += defence }
    accuracy += (size * (id + 1.0) / 2.0).toInt()
}
