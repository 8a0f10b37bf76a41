/*
 * Equipment bonuses for the ender dragon. It has accuracy 80 on stab, slash, crush and magic,
 * power of 60 melee and 30 magic, and 150 defence on every style except magic at 120, so magic
 * meets 30 less defence.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class EnderDragonSetupClosure1x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.stab.accuracy += 80
        stats.slash.accuracy += 80
        stats.crush.accuracy += 80
        stats.magic.accuracy += 80
        stats.powerMelee += 60
        stats.powerMagic += 30
        stats.stab.defence += 150
        stats.slash.defence += 150
        stats.crush.defence += 150
        stats.magic.defence += 120
        stats.ranged.defence += 150
    }
}
