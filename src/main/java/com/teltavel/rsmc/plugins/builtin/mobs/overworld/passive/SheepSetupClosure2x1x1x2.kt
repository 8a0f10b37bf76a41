/*
 * Equipment bonuses for the sheep: a single entry, crush defence 5. There are no accuracy, power
 * or other defence entries in this map.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class SheepSetupClosure2x1x1x2(private val skills: Skills) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.crush.defence += 5
    }
}
