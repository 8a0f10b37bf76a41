/*
 * Equipment bonuses for the rune dragon, read through the constructor's stats value and set above
 * the adamant values. It has accuracy 60 on each melee style, melee power 50, and 180 defence on
 * every style but magic, which is 80.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class RuneDragonSetupClosure1x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.stab.accuracy += 60
        stats.slash.accuracy += 60
        stats.crush.accuracy += 60
        stats.powerMelee += 50
        stats.stab.defence += 180
        stats.slash.defence += 180
        stats.crush.defence += 180
        stats.magic.defence += 80
        stats.ranged.defence += 180
    }
}
