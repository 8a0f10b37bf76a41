/*
 * Computes one tier's armour bonus maps per slot for one combat style. Each getter rebuilds its
 * map on every read, using its own size constant. The sizes here are this class's own and differ
 * from the file-level sizes that armorPiece uses.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Armour bonuses of a tier for one combat style: every piece defends against all hits,
 * scaled by its size, and adds accuracy in its own style.
 */
class StatHelper(private val tier: Double, private val combatType: CombatType) {
    val fullHelmStats: Map<EquipmentStat, Int> get() = stats(HEAD)
    val chestStats: Map<EquipmentStat, Int> get() = stats(CHEST)
    val legsStats: Map<EquipmentStat, Int> get() = stats(LEGS)
    val bootStats: Map<EquipmentStat, Int> get() = stats(BOOTS)
    val gloveStats: Map<EquipmentStat, Int> get() = stats(GLOVES)

    /**
     * In melee, every melee style's accuracy gets the bonus. Ranged and magic each have a single
     * accuracy stat.
     */
    private val accuracyStats: List<EquipmentStat>
        get() = when (combatType) {
            CombatType.MELEE -> EquipmentStats.melee.map { it.accuracy }
            CombatType.RANGED -> listOf(EquipmentStats.ranged.accuracy)
            CombatType.MAGIC -> listOf(EquipmentStats.magic.accuracy)
        }

    /**
     * Both values are truncated, and accuracy is a quarter of defence before truncation. For tier
     * 2.0 and head size 5, defence is 10 and accuracy is 2.5, truncated to 2. A LinkedHashMap
     * keeps the defence entries first, then the accuracy entries.
     */
    private fun stats(size: Int): Map<EquipmentStat, Int> {
        val defence = (tier * size).toInt()
        val accuracy = (tier * size / 4.0).toInt()
        val stats = LinkedHashMap<EquipmentStat, Int>()
        EquipmentStats.hitStats.forEach { stats[it.defence] = defence }
        accuracyStats.forEach { stats[it] = accuracy }
        return stats
    }

    /**
     * Size weights per slot, applied as multipliers on the tier.
     */
    companion object {
        private const val HEAD = 5
        private const val CHEST = 8
        private const val LEGS = 7
        private const val BOOTS = 4
        private const val GLOVES = 2
    }
}
