package com.teltavel.rsmc.skill

import com.teltavel.rsmc.codec.optionalFor
import com.mojang.serialization.Codec
import kotlin.reflect.KProperty1

/**
 * The skill levels an action requires and the experience it gives.
 */
class SkillRequirements(private val requirements: List<SkillData>) : Iterable<SkillData> by requirements {

    constructor() : this(emptyList())

    constructor(build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit) :
        this(MapBuilder<Skill, Pair<Int, Double>>().apply(build).get().map { (skill, data) -> SkillData(skill, data.first, data.second) })

    /** The highest level required. */
    val level: Int get() = requirements.maxOfOrNull { it.level } ?: 0

    fun isNotEmpty() = requirements.isNotEmpty()

    override fun toString() = requirements.toString()

    companion object {
        val empty = SkillRequirements()

        private fun codec(useEffective: Boolean): Codec<SkillRequirements> =
            Codec.unboundedMap(Skills.codec, SkillDataWithoutSkill.codec(0.0, useEffective)).xmap(
                { map -> SkillRequirements(map.map { (skill, data) -> data.toSkillData(skill) }) },
                { requirements -> requirements.associate { it.skill to it.withoutSkill() } }
            )

        /** Levels are checked against the effective (boosted) level unless a requirement says otherwise. */
        val CODEC: Codec<SkillRequirements> = codec(true)

        /** Levels are checked against the actual level unless a requirement says otherwise. */
        val USE_ACTUAL_CODEC: Codec<SkillRequirements> = codec(false)

        /** Both requirements together: the higher level of a skill in both, and the experience of both. */
        fun merge(first: SkillRequirements?, second: SkillRequirements?): SkillRequirements {
            if (first == null || !first.any()) return second ?: empty
            if (second == null || !second.any()) return first
            val merged = LinkedHashMap<Skill, SkillData>()
            for (data in first + second) {
                val previous = merged[data.skill]
                merged[data.skill] = if (previous == null) data else SkillData(
                    data.skill,
                    maxOf(previous.level, data.level),
                    previous.experience + data.experience,
                    previous.useEffective && data.useEffective
                )
            }
            return SkillRequirements(merged.values.toList())
        }

        fun <O> orEmptyFor(prop: KProperty1<O, SkillRequirements>, name: String = prop.name) =
            CODEC.optionalFor(prop, empty, name) { it.any() }
    }
}
