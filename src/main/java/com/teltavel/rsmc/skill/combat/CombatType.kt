/*
 * Defines the three combat styles and, for each, the skills used for accuracy, power and defence,
 * its hit stats and power stat, and which style it beats and loses to. calculateDamage asks the
 * style's pickMaxDamage rule for a damage cap, computing the cap through calculateMax only if the
 * rule calls for it, then rolls a hit between 1 and that cap. splitExp shares experience evenly
 * across the style's distinct skills.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.combat.toEntityPair
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.HitStat
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

/**
 * Skills and counterpart styles are passed as lambdas so that an entry can name an entry declared
 * after it, such as MELEE naming RANGED, without reading it before enum initialisation finishes.
 */
enum class CombatType(
    val experience: Double,
    val hitStats: List<HitStat>,
    val powerStat: EquipmentStat,
    private val accuracyFn: () -> Skill,
    private val powerFn: () -> Skill,
    private val defenceFn: () -> Skill,
    private val strengthFn: () -> CombatType,
    private val weaknessFn: () -> CombatType,
    val getHitStat: (LivingEntity) -> HitStat,
    private val pickMaxDamage: (amount: Float, getMaxDamage: () -> Int) -> Int? = { _, getMaxDamage ->
        getMaxDamage().let { if (it > 0) it else null }
    },
) {
    MELEE(
        experience = 1.20,
        hitStats = listOf(EquipmentStats.stab, EquipmentStats.slash, EquipmentStats.crush),
        powerStat = EquipmentStats.powerMelee,
        accuracyFn = { Skills.ATTACK },
        powerFn = { Skills.STRENGTH },
        defenceFn = { Skills.DEFENCE },
        strengthFn = { RANGED },
        weaknessFn = { MAGIC },
        getHitStat = { entity -> entity.rsmc.variant?.meleeType?.stats ?: entity.rsmc.equipment.meleeType.stats },
    ),

    RANGED(
        experience = 1.20,
        hitStats = listOf(EquipmentStats.ranged),
        powerStat = EquipmentStats.powerRanged,
        accuracyFn = { Skills.RANGED },
        powerFn = { Skills.RANGED },
        defenceFn = { Skills.DEFENCE },
        weaknessFn = { MELEE },
        strengthFn = { MAGIC },
        getHitStat = { EquipmentStats.ranged },
    ),

    MAGIC(
        experience = 0.60,
        hitStats = listOf(EquipmentStats.magic),
        powerStat = EquipmentStats.powerMagic,
        accuracyFn = { Skills.MAGIC },
        powerFn = { Skills.MAGIC },
        defenceFn = { Skills.DEFENCE },
        weaknessFn = { RANGED },
        strengthFn = { MELEE },
        getHitStat = { EquipmentStats.magic },
        pickMaxDamage = { amount, getMaxDamage ->
            if (amount > 0.0f) amount.toInt().coerceAtLeast(getMaxDamage()) else null
        }
    );

    // Each access re-runs the stored lambda, so these values are only read after all entries
    // exist.
    val strength get() = strengthFn()
    val weakness get() = weaknessFn()

    val accuracySkill get() = accuracyFn()
    val powerSkill get() = powerFn()
    val defenceSkill get() = defenceFn()

    val displayName: Component get() = "combat.$name".translate()

    // use sets to combine possibly duplicate skills
    private val splitSkills: Set<Skill> get() = setOfNotNull(accuracySkill, powerSkill, defenceSkill)

    private fun calculateMax(entities: CombatEntities<EntitySnapshot>, details: CombatEventDetails): Int {
        val roll = CombatCalculator.getRoll(entities.toEntityPair(), details, powerStat, CombatType::powerSkill)
        // Adding 0.5 before truncating rounds a non-negative roll to the nearest whole number,
        // e.g. roll 3200 gives 3200/640 + 0.5 = 5.5, which becomes 5.
        val effectiveDamage = (roll / 640.0 + 0.5).toInt()
        // Scales by 10, so the 3200 roll caps damage at 50; a zero roll is raised to 1.
        return (effectiveDamage * 10).coerceAtLeast(1)
    }

    fun calculateDamage(entities: CombatEntities<EntitySnapshot>, details: CombatEventDetails, amount: Float): Float {
        // By default the calculated cap is used when positive. MAGIC instead uses the incoming
        // amount when it is above zero, raised to at least the cap: amount 80.5 with cap 50 gives
        // 80, and amount 7.9 gives 50.
        val maxDamage = pickMaxDamage(amount) { calculateMax(entities, details) }

        return if (maxDamage != null)
            // nextInt(maxDamage) yields 0 to maxDamage-1, so adding 1 gives a hit from 1 to
            // maxDamage.
            entities.attacker.entity.m_21187_().nextInt(maxDamage) + 1.0f
        else 0.0f
    }

    fun splitExp(experience: Double, entity: LivingEntity) {
        // Returning early keeps the division below from dividing by zero.
        if (splitSkills.isEmpty()) return

        val skills = entity.rsmc.skills

        // RANGED uses RANGED for both accuracy and power, so its set is {RANGED, DEFENCE} and each
        // skill gets half; MELEE has three distinct skills, so each gets a third.
        val splitSize = splitSkills.size

        for (skill in splitSkills) {
            skills[skill].addXP(experience / splitSize, entity)
        }
    }
}
