/*
 * Adds ranged strength that grows by 6 per tier index, starting at 7.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Arrows: ranged strength
internal class MetalItemKitRegisterEquipmentClosure1x1x1x2(private val id: Double) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        // The result is truncated by toInt. With id 2.0 this gives 2*6+7 = 19.
        EquipmentStats.powerRanged += (id * 6.0 + 7.0).toInt()
    }
}
