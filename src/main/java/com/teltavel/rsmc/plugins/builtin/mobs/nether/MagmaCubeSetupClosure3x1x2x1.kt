/*
 * Equipment bonuses for the magma cube. It has no accuracy or power entries, only defences: stab,
 * slash, crush and ranged take 20, and magic takes half that at 10.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MagmaCubeSetupClosure3x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.stab.defence += 20
        stats.slash.defence += 20
        stats.crush.defence += 20
        stats.magic.defence += 10
        stats.ranged.defence += 20
    }
}
