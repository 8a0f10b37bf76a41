/*
 * Fills a stat builder: each hit stat gains 10 accuracy and 15 defence, then each power stat gains
 * 8, so defence leads by five.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// Amulet of fury, defence above the rest
internal object BuiltinCharmsSetupClosure2x6x1 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        EquipmentStats.hitStats.forEach {
            it.accuracy += 10
            it.defence += 15
        }
        EquipmentStats.power.forEach { it += 8 }
    }
}
