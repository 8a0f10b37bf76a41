/*
 * Puts a baby dragon's defence bonuses into the equipment-stat map: 50 against slash and crush, 40
 * against stab, magic and ranged; the with block lets the stats be named unqualified.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object BuiltinHelpersBabyDragonClosure1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MapBuilder<EquipmentStat, Int>) = with(bonuses) {
        with(EquipmentStats) {
            stab.defence += 40
            slash.defence += 50
            crush.defence += 50
            magic.defence += 40
            ranged.defence += 40
        }
    }
}
