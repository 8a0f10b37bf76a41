/*
 * Equipment bonuses for the cave spider. Stab accuracy 5 is its only offensive entry, and each of
 * the five defence styles gets 2, one less than the plain spider's 3.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class CaveSpiderSetupClosure3x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.stab.accuracy += 5
        stats.stab.defence += 2
        stats.slash.defence += 2
        stats.crush.defence += 2
        stats.magic.defence += 2
        stats.ranged.defence += 2
    }
}
