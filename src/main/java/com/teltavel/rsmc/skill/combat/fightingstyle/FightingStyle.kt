package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

/**
 * How an entity fights: the invisible level bonuses it gets on its rolls and the skill its combat experience goes to.
 */
enum class FightingStyle(private val getSkill: ((CombatType) -> Skill?)?, private val bonus: Double, getStats: () -> List<EquipmentStat>) {
    ACCURATE({ it.accuracySkill }, 3.0, { EquipmentStats.hitStats.map { it.accuracy } }),
    AGGRESSIVE({ it.powerSkill }, 3.0, { EquipmentStats.power }),
    DEFENSIVE({ it.defenceSkill }, 3.0, { EquipmentStats.hitStats.map { it.defence } }),
    CONTROLLED(null, 1.0, { EquipmentStats.hitStats.flatMap { listOf(it.accuracy, it.defence) } + EquipmentStats.power });

    /** The level bonus for the rolls of each stat. */
    val bonuses: Map<EquipmentStat, Double> by lazy { getStats().associateWith { bonus } }

    val displayName: Component get() = translate("combat.style.${name.lowercase()}")

    fun cycle(direction: Int): FightingStyle = values()[Math.floorMod(ordinal + direction, values().size)]

    /** Gives the combat experience to the style's skill, or splits it over the combat type's skills. */
    fun handleExp(entity: LivingEntity, exp: Double, type: CombatType) {
        val skill = getSkill?.invoke(type)
        if (skill == null) {
            type.splitExp(exp, entity)
        } else {
            entity.rsmc.skills[skill].addXP(exp, entity)
        }
    }
}
