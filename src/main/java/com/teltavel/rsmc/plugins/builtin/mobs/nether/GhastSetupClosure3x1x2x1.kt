/*
 * Equipment bonuses for the ghast. Its offence is magic only, with accuracy 40 plus 20 magic
 * power. Its magic defence of 80 doubles the 40 on each melee style, and ranged defence, at 30, is
 * its lowest.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class GhastSetupClosure3x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.magic.accuracy += 40
        stats.powerMagic += 20
        stats.stab.defence += 40
        stats.slash.defence += 40
        stats.crush.defence += 40
        stats.magic.defence += 80
        stats.ranged.defence += 30
    }
}
