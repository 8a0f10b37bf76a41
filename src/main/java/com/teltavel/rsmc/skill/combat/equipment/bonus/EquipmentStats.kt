/*
 * Registry that builds the fixed equipment stats when first used: hit stats go into a list, while
 * power bonuses go into a name-keyed map that lookup, iteration and size read.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

object EquipmentStats : Iterable<EquipmentStat> {
    private val items = mutableMapOf<String, EquipmentStat>()

    private fun hitStat(key: String, startIndex: Int) = HitStat(key, startIndex).also(_hitStats::add)
    fun bonus(key: String, index: Int): NonSkillEquipmentBonus {
        return NonSkillEquipmentBonus(key, index).also { items[key] = it }
    }

    /**
     * This line must stay above the hitStat calls, since initializers run top to bottom and this
     * list would otherwise still be null.
     */
    private val _hitStats = mutableListOf<HitStat>()
    val hitStats: List<HitStat>
        get() = _hitStats

    /**
     * Start indices step by two from -13 to -5, below the power bonuses at -3 to -1.
     */
    val stab = hitStat("stab", -13)
    val slash = hitStat("slash", -11)
    val crush = hitStat("crush", -9)
    val magic = hitStat("magic", -7)
    val ranged = hitStat("ranged", -5)

    val powerMelee = bonus("melee.power", -3)
    val powerMagic = bonus("magic.power", -2)
    val powerRanged = bonus("ranged.power", -1)

    val melee = listOf(stab, slash, crush)
    val power = listOf(powerMelee, powerRanged, powerMagic)

    val values get() = items.values
    val size get() = items.size

    override fun iterator(): Iterator<EquipmentStat> {
        return items.values.iterator()
    }

    operator fun get(name: String): EquipmentStat? {
        return items[name]
    }
}
