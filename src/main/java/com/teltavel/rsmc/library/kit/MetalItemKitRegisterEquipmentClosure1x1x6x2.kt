/*
 * Adds both ranged accuracy and ranged strength, each growing with the tier index.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Javelins: ranged accuracy and strength
internal class MetalItemKitRegisterEquipmentClosure1x1x6x2(private val id: Double) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        // With id 2.0, accuracy is 2*4+4 = 12 and strength is 2*6+5 = 17, both truncated by toInt.
        EquipmentStats.ranged.accuracy += (id * 4.0 + 4.0).toInt()
        EquipmentStats.powerRanged += (id * 6.0 + 5.0).toInt()
    }
}
