/*
 * Equipment bonuses for the evoker. Magic accuracy 30 and magic power 10 make up its offence, and
 * its magic defence of 40 is well above the 15 on stab, slash, crush and ranged.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object EvokerSetupClosure1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += 30
        EquipmentStats.powerMagic += 10
        EquipmentStats.stab.defence += 15
        EquipmentStats.slash.defence += 15
        EquipmentStats.crush.defence += 15
        EquipmentStats.magic.defence += 40
        EquipmentStats.ranged.defence += 15
    }
}
