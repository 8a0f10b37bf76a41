package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters 30 ranged accuracy, a -15 magic accuracy penalty and defence of 47 to 60 against stab,
 * slash, crush, magic and ranged into the equipment-stat map of a third-age ranged piece.
 */
internal object ThirdAgeRangedClosure1x1x2x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -15
        EquipmentStats.ranged.accuracy += 30
        EquipmentStats.stab.defence += 55
        EquipmentStats.slash.defence += 47
        EquipmentStats.crush.defence += 60
        EquipmentStats.magic.defence += 60
        EquipmentStats.ranged.defence += 55
    }
}
