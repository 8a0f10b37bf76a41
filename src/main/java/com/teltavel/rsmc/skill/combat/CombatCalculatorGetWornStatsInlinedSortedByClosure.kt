/*
 * Orders worn stat and value pairs for sorting.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/** Orders worn stats by their stat. */
internal class CombatCalculatorGetWornStatsInlinedSortedByClosure : Comparator<Pair<EquipmentStat, Int>> {
    /**
     * Values are ignored, so two pairs with the same stat compare as equal.
     */
    override fun compare(a: Pair<EquipmentStat, Int>, b: Pair<EquipmentStat, Int>): Int = a.first.compareTo(b.first)
}
