package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters small third-age ranged bonuses into the equipment-stat map: 9 ranged accuracy, defence of
 * 4 to 10 against all five styles, and a -2 magic accuracy penalty.
 */
internal object ThirdAgeRangedClosure1x1x3x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -2
        EquipmentStats.ranged.accuracy += 9
        EquipmentStats.stab.defence += 4
        EquipmentStats.slash.defence += 7
        EquipmentStats.crush.defence += 10
        EquipmentStats.magic.defence += 5
        EquipmentStats.ranged.defence += 8
    }
}
