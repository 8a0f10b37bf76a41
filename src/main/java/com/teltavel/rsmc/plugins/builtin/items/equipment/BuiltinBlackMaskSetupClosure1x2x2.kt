/*
 * Puts the black mask's defence bonuses into the equipment-stat map: stab 16, slash 17, crush 15,
 * ranged 16, with no magic defence and no accuracy.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object BuiltinBlackMaskSetupClosure1x2x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.stab.defence += 16
        EquipmentStats.slash.defence += 17
        EquipmentStats.crush.defence += 15
        EquipmentStats.ranged.defence += 16
    }
}
