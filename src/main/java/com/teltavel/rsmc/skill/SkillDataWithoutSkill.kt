/*
 * Holds a skill's level requirement, experience and level-kind flag without the skill itself, for
 * storage where the skill is known from context. It round-trips through NBT with write and read,
 * or through codec, which accepts either a bare integer level or a full record. toSkillData
 * attaches a skill to rebuild a SkillData.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.id
import com.teltavel.rsmc.util.getBooleanOrNull
import com.teltavel.rsmc.util.getDoubleOrNull
import com.teltavel.rsmc.util.getIntOrNull
import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import net.minecraft.nbt.CompoundTag

class SkillDataWithoutSkill(
    val level: Int,
    val exp: Double,
    val useEffective: Boolean
) {
    fun write(): CompoundTag {
        val tag = CompoundTag()

        tag.m_128405_(LEVEL, level)
        tag.m_128347_(XP, exp)
        // All three keys are always written, even when they equal read's defaults.
        tag.m_128379_(EFFECTIVE, useEffective)

        return tag
    }

    fun toSkillData(skill: Skill) = SkillData(skill, level, exp, useEffective)

    companion object {
        private const val LEVEL = "level"
        private const val XP = "exp"
        private const val EFFECTIVE = "useEffective"

        // Encodes as a plain level when exp and useEffective match the given values, otherwise as the full record
        fun codec(exp: Double, useEffective: Boolean): Codec<SkillDataWithoutSkill> =
            Codec.either(Codec.INT, FULL_CODEC)
                .xmap({ it.map({ lvl -> SkillDataWithoutSkill(lvl, exp, useEffective)}, id()) }) {
                    // The comparison is exact, including on the Double. With codec(5.0, true),
                    // level 3 with exp 5.0 encodes as 3, while exp 5.01 encodes as the full
                    // record. Decoding tries the integer form first.
                    if (it.exp == exp && it.useEffective == useEffective) Either.left(it.level)
                    else Either.right(it)
                }

        fun read(tag: CompoundTag): SkillDataWithoutSkill {
            // Absent keys fall back to 0, 0.0 and true, the same defaults FULL_CODEC uses.
            return SkillDataWithoutSkill(
                tag.getIntOrNull(LEVEL) ?: 0,
                tag.getDoubleOrNull(XP) ?: 0.0,
                tag.getBooleanOrNull(EFFECTIVE) ?: true
            )
        }

        private val FULL_CODEC: Codec<SkillDataWithoutSkill> = recordCodec {
            it.group(
                Codec.INT.optionalFor(SkillDataWithoutSkill::level, 0),
                Codec.DOUBLE.optionalFor(SkillDataWithoutSkill::exp, 0.0),
                Codec.BOOL.optionalFor(SkillDataWithoutSkill::useEffective, true)
            ).apply(it, ::SkillDataWithoutSkill)
        }
    }
}
