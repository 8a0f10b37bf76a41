/*
 * Equipment bonuses for the spider. Stab accuracy 5 is its only offensive entry, and all five
 * defence styles get a flat 3; the cave spider uses the same layout with 2.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class SpiderSetupClosure2x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.stab.accuracy += 5
        stats.stab.defence += 3
        stats.slash.defence += 3
        stats.crush.defence += 3
        stats.magic.defence += 3
        stats.ranged.defence += 3
    }
}
