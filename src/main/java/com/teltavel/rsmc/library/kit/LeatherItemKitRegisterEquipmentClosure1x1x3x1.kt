/*
 * Gives the leather legs their bonuses through armorPiece, using the legs size of 6 and ranged
 * accuracy. With id 1.0 this gives 12 defence against each hit type and 6 ranged accuracy.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class LeatherItemKitRegisterEquipmentClosure1x1x3x1(private val id: Double) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = stats.armorPiece(id, LEGS_SIZE, EquipmentStats.ranged.accuracy)
}
