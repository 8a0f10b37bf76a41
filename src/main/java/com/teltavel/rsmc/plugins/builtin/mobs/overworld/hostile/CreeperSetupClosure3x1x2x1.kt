/*
 * Equipment bonuses for the creeper. It has melee power 20 with no accuracy entry, and a flat 5
 * defence against stab, slash, crush, magic and ranged alike, so its defence favours no style.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class CreeperSetupClosure3x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.powerMelee += 20
        stats.stab.defence += 5
        stats.slash.defence += 5
        stats.crush.defence += 5
        stats.magic.defence += 5
        stats.ranged.defence += 5
    }
}
