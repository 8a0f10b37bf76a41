/*
 * Gives melee weapons accuracy in every melee style plus melee strength, both growing with the
 * tier index.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Melee weapons: accuracy with every hit and melee strength
internal class MetalItemKitRegisterEquipmentClosure1x2x10x2(private val id: Double) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        // With id 2.0, each melee style gets 2*5+4 = 14 accuracy and strength is 2*5+3 = 13, both
        // truncated by toInt.
        EquipmentStats.melee.forEach { it.accuracy += (id * 5.0 + 4.0).toInt() }
        EquipmentStats.powerMelee += (id * 5.0 + 3.0).toInt()
    }
}
