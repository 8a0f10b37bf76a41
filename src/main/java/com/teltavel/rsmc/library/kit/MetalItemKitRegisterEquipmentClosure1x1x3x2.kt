/*
 * Adds ranged accuracy that grows by 10 per tier index, starting at 10.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Crossbows: ranged accuracy
internal class MetalItemKitRegisterEquipmentClosure1x1x3x2(private val id: Double) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        // The result is truncated by toInt. With id 2.0 this gives 2*10+10 = 30.
        EquipmentStats.ranged.accuracy += (id * 10.0 + 10.0).toInt()
    }
}
