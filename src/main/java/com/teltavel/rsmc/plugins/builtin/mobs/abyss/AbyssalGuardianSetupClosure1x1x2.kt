/*
 * Enters the abyssal guardian's bonuses into the equipment-stat map: 25 stab accuracy and a flat
 * 25 defence against all five styles, stab, slash, crush, magic and ranged, with no other
 * accuracy.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalGuardianSetupClosure1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.stab.accuracy += 25
        EquipmentStats.stab.defence += 25
        EquipmentStats.slash.defence += 25
        EquipmentStats.crush.defence += 25
        EquipmentStats.magic.defence += 25
        EquipmentStats.ranged.defence += 25
    }
}
