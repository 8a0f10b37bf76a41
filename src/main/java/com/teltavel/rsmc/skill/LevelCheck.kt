/*
 * Describes a skill requirement: a minimum level compared against either the effective or current
 * level of a SkillInstance. It round-trips through NBT by level and type ordinal, and decodes from
 * data either as a record with optional fields or as a bare number.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.util.getIntOrNull
import net.minecraft.nbt.CompoundTag
import net.minecraft.util.ExtraCodecs

data class LevelCheck(
    val level: Int = 0,
    val type: Type = Type.EFFECTIVE,
) {
    fun canAccess(skill: SkillInstance): Boolean {
        // Passes when the selected level is at least the threshold, so a skill at exactly level 5
        // meets a check of 5.
        return type.getLevel(skill) >= level
    }

    enum class Type(val getLevel: (SkillInstance) -> Int) {
        EFFECTIVE(SkillInstance::effectiveLevel),
        CURRENT(SkillInstance::currentLevel)
    }

    fun write(): CompoundTag = CompoundTag().apply {
        m_128405_("level", level)
        // Stored by ordinal, so reordering the enum constants changes how saved tags read back.
        m_128405_("type", type.ordinal)
    }

    companion object {
        val empty = LevelCheck()

        private val FULL_CODEC = recordCodec<LevelCheck> {
            it.group(
                optionalFor(ExtraCodecs.f_144628_, LevelCheck::level, 0),
                optionalFor(codec(Type.values()), LevelCheck::type, Type.EFFECTIVE)
            ).apply(it, ::LevelCheck)
        }

        // Accepts a bare level number, using the default check type
        private val SIMPLE_CODEC = ExtraCodecs.f_144628_
            .xmap(::LevelCheck, LevelCheck::level)

        val CODEC = FULL_CODEC.alternativeCodec(SIMPLE_CODEC)

        fun read(tag: CompoundTag): LevelCheck {
            val level = tag.getIntOrNull("level") ?: 0
            val type = tag.getIntOrNull("type")?.let(Type.values()::get) ?: Type.EFFECTIVE
            return LevelCheck(level, type)
        }
    }
}
