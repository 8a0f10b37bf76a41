/*
 * Describes a skill requirement and reward: a minimum level checked against a SkillSet, and
 * experience granted on completion. The level checked is either the effective or the current level
 * of the SkillInstance, chosen through a property reference. CODEC stores that choice as the
 * boolean useEffective, and withoutSkill moves the data into SkillDataWithoutSkill.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

data class SkillData(
    val skill: Skill,
    val level: Int = 0,
    val experience: Double = 0.0,
    private val getCheckedLevel: (SkillInstance.() -> Int) = effectiveLevel
) {
    /**
     * Lets the codec and SkillDataWithoutSkill.toSkillData pass a boolean instead of a property
     * reference; true picks effectiveLevel.
     */
    constructor(skill: Skill, level: Int, experience: Double, useEffective: Boolean): this(skill, level, experience, getLevelChecker(useEffective))

    val failureText: Component get() = translate("info.skill.failed_requirement", skill.displayName, level)
    fun canAccess(skills: SkillSet): Boolean {
        // Example: a required level of 10 passes with a checked level of 12 and fails with 9.
        return getLevel(skills) >= level
    }

    fun onComplete(entity: LivingEntity, multiplier: Double = 1.0) {
        if (!entity.f_19853_.f_46443_)
            // The XP added is multiplier times experience, e.g. 25.0 with multiplier 2.0 gives
            // 50.0.
            entity.rsmc.skills[skill].addXP(multiplier * experience, entity)
    }

    fun getLevel(skills: SkillSet): Int {
        return getCheckedLevel(skills[skill])
    }

    fun withoutSkill(): SkillDataWithoutSkill {
        return SkillDataWithoutSkill(level, experience, getCheckedLevel == effectiveLevel)
    }

    /**
     * True only when the checker is the effectiveLevel reference itself. Any other function passed
     * to the primary constructor reads as false, so encoding and decoding turns it into
     * currentLevel.
     */
    val useEffective: Boolean get() = getCheckedLevel == effectiveLevel

    companion object {
        val effectiveLevel: KProperty1<SkillInstance, Int> = SkillInstance::effectiveLevel
        val currentLevel: KMutableProperty1<SkillInstance, Int> = SkillInstance::currentLevel

        fun getLevelChecker(useEffective: Boolean): KProperty1<SkillInstance, Int> {
            return if (useEffective) effectiveLevel else currentLevel
        }

        /**
         * Missing level, experience and useEffective fields decode as 0, 0.0 and true. The
         * four-argument constructor reference resolves to the boolean constructor.
         */
        val CODEC: Codec<SkillData> = recordCodec {
            it.group(
                Skills.codec.fieldOfFor(SkillData::skill),
                Codec.INT.optionalFor(SkillData::level, 0),
                Codec.DOUBLE.optionalFor(SkillData::experience, 0.0),
                Codec.BOOL.optionalFor(SkillData::useEffective, true)
            ).apply(it, ::SkillData)
        }
    }
}
