package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters the third-age melee legs' bonuses into the equipment-stat map: defence of 75 to 83
 * against stab, slash, crush and ranged, offset by -21 magic accuracy, -11 ranged accuracy and -4
 * magic defence.
 */
internal object ThirdAgeMeleeLegsClosure1x1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -21
        EquipmentStats.ranged.accuracy += -11
        EquipmentStats.stab.defence += 78
        EquipmentStats.slash.defence += 76
        EquipmentStats.crush.defence += 83
        EquipmentStats.magic.defence += -4
        EquipmentStats.ranged.defence += 75
    }
}
