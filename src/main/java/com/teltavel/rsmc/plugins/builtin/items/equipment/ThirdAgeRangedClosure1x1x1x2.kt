package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters a third-age ranged piece's bonuses into the equipment-stat map: 17 ranged accuracy,
 * defence of 22 to 30 against all five styles including magic, and a -10 magic accuracy penalty.
 */
internal object ThirdAgeRangedClosure1x1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -10
        EquipmentStats.ranged.accuracy += 17
        EquipmentStats.stab.defence += 24
        EquipmentStats.slash.defence += 22
        EquipmentStats.crush.defence += 28
        EquipmentStats.magic.defence += 30
        EquipmentStats.ranged.defence += 28
    }
}
