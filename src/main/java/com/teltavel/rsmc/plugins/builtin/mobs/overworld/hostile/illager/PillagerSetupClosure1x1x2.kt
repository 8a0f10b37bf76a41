/*
 * Equipment bonuses for the pillager. Ranged accuracy 30 and ranged power 20 form its offence, and
 * every defence style (stab, slash, crush, magic and ranged) gets the same 20.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object PillagerSetupClosure1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.ranged.accuracy += 30
        EquipmentStats.powerRanged += 20
        EquipmentStats.stab.defence += 20
        EquipmentStats.slash.defence += 20
        EquipmentStats.crush.defence += 20
        EquipmentStats.magic.defence += 20
        EquipmentStats.ranged.defence += 20
    }
}
