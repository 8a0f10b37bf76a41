/*
 * Puts metal dragon defence into the equipment-stat map: 160 slash and crush, 140 stab and ranged,
 * but only 30 magic, below the other dragon closures' 80 and 40.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object BuiltinHelpersMetalDragonBonusesClosure : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MapBuilder<EquipmentStat, Int>) = with(bonuses) {
        with(EquipmentStats) {
            stab.defence += 140
            slash.defence += 160
            crush.defence += 160
            magic.defence += 30
            ranged.defence += 140
        }
    }
}
