/*
 * Pairs skill requirements with an optional drop, and supplies a record codec that reads and
 * writes both fields through their own codecs.
 */
package com.teltavel.rsmc.plugins.builtin.scripts

import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.serialization.Codec

data class BreakData (
    val skills: SkillRequirements,
    val drop: Drop?
) {
    companion object {
        val CODEC: Codec<BreakData> = recordCodec {
            // The order of fields in group must match the lambda's parameters, so skills comes
            // first and drops second.
            it.group(
                SkillRequirements.orEmptyFor(BreakData::skills),
                Drop.CODEC.nullableFor(BreakData::drop),
            ).apply(it) { skills, drops ->
                BreakData(skills, drops.getOrNull())
            }
        }
    }
}
