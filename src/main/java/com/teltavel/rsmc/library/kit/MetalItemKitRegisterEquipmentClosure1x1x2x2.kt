/*
 * Adds ranged strength that grows by 8 per tier index, starting at 10.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Bolts: more ranged strength than arrows
internal class MetalItemKitRegisterEquipmentClosure1x1x2x2(private val id: Double) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        // The result is truncated by toInt. With id 2.0 this gives 2*8+10 = 26.
        EquipmentStats.powerRanged += (id * 8.0 + 10.0).toInt()
    }
}
