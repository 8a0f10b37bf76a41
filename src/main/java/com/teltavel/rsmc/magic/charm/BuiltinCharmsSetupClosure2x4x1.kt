/*
 * Fills a stat builder: each hit stat gains 6 accuracy and 6 defence, then each power stat gains
 * 6, with the same amount on every bonus.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Amulet of power, every bonus alike
internal object BuiltinCharmsSetupClosure2x4x1 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        EquipmentStats.hitStats.forEach {
            it.accuracy += 6
            it.defence += 6
        }
        EquipmentStats.power.forEach { it += 6 }
    }
}
