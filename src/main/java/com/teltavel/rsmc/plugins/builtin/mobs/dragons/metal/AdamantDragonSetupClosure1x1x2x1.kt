/*
 * Equipment bonuses for the adamant dragon, read through the stats value supplied at construction.
 * Stab, slash, crush and ranged defence are each 150 while magic defence is 60, so magic meets 90
 * less defence than any other style.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class AdamantDragonSetupClosure1x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.stab.accuracy += 40
        stats.slash.accuracy += 40
        stats.crush.accuracy += 40
        stats.powerMelee += 40
        stats.stab.defence += 150
        stats.slash.defence += 150
        stats.crush.defence += 150
        stats.magic.defence += 60
        stats.ranged.defence += 150
    }
}
