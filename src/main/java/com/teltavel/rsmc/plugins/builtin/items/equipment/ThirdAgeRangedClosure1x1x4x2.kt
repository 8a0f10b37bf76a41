package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters 11 ranged accuracy, an equal -11 magic accuracy penalty and defence of 5 to 9 against
 * stab, slash, crush, magic and ranged into the equipment-stat map of a third-age ranged piece.
 */
internal object ThirdAgeRangedClosure1x1x4x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -11
        EquipmentStats.ranged.accuracy += 11
        EquipmentStats.stab.defence += 6
        EquipmentStats.slash.defence += 5
        EquipmentStats.crush.defence += 7
        EquipmentStats.magic.defence += 9
        EquipmentStats.ranged.defence += 7
    }
}
