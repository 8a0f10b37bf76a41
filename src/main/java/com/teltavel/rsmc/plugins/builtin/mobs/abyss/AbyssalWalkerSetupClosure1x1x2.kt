/*
 * Equipment bonuses for the abyssal walker. Crush is its only accuracy entry at 35, and melee
 * power adds 20. Stab, slash, crush, magic and ranged defence all take the same 35.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalWalkerSetupClosure1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.crush.accuracy += 35
        EquipmentStats.powerMelee += 20
        EquipmentStats.stab.defence += 35
        EquipmentStats.slash.defence += 35
        EquipmentStats.crush.defence += 35
        EquipmentStats.magic.defence += 35
        EquipmentStats.ranged.defence += 35
    }
}
