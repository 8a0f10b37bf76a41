/*
 * Puts dragon defence bonuses into the equipment-stat map: 90 against slash and crush, 80 magic,
 * 70 stab and ranged, each above the baby dragon's matching values.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object BuiltinHelpersDragonBonusesClosure : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MapBuilder<EquipmentStat, Int>) = with(bonuses) {
        with(EquipmentStats) {
            stab.defence += 70
            slash.defence += 90
            crush.defence += 90
            magic.defence += 80
            ranged.defence += 70
        }
    }
}
