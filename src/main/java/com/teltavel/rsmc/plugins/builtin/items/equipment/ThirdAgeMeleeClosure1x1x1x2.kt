package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Puts a third-age melee piece's bonuses into the equipment-stat map: stab, slash, crush and
 * ranged defence of 96 to 113, with penalties of -15 magic accuracy and -4 magic defence.
 */
internal object ThirdAgeMeleeClosure1x1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -15
        EquipmentStats.stab.defence += 96
        EquipmentStats.slash.defence += 108
        EquipmentStats.crush.defence += 113
        EquipmentStats.magic.defence += -4
        EquipmentStats.ranged.defence += 97
    }
}
