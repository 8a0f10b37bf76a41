/*
 * Equipment bonuses for the wither skeleton. Slash is its only accuracy, at 40, with 30 melee
 * power. Ranged defence of 60 is its highest, the melee styles take 50, and magic defence of 30 is
 * its lowest.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class WitherSkeletonSetupClosure1x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.slash.accuracy += 40
        stats.powerMelee += 30
        stats.stab.defence += 50
        stats.slash.defence += 50
        stats.crush.defence += 50
        stats.magic.defence += 30
        stats.ranged.defence += 60
    }
}
