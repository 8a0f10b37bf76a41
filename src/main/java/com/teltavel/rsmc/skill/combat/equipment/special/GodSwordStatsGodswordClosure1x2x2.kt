/*
 * Fills an equipment-stat map builder with the godsword's three bonuses when invoked.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/** The bonuses of a godsword. */
internal object GodSwordStatsGodswordClosure1x2x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) {
        with(builder) {
            // Slash accuracy and melee power get the same 132, while crush accuracy gets only 80.
            EquipmentStats.slash.accuracy += 132
            EquipmentStats.crush.accuracy += 80
            EquipmentStats.powerMelee += 132
        }
    }
}
