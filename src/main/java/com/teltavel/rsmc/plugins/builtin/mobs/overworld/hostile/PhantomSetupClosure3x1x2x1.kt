/*
 * Equipment bonuses for the phantom. It has slash accuracy 10 and 10 defence against stab, slash,
 * crush and magic, while ranged defence is triple that at 30, making ranged its best-covered
 * style.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class PhantomSetupClosure3x1x2x1(private val stats: EquipmentStats) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        stats.slash.accuracy += 10
        stats.stab.defence += 10
        stats.slash.defence += 10
        stats.crush.defence += 10
        stats.magic.defence += 10
        stats.ranged.defence += 30
    }
}
