/*
 * Describes an agility checkpoint as a world region, a list of string keys held in previous, and
 * optional skill requirements, and supplies a codec that encodes and decodes those three fields in
 * that order.
 */
package com.teltavel.rsmc.skill.agility

import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec

class Checkpoint(
    val region: GlobalAABB,
    val previous: IndexedList<String>,
    val requirements: SkillRequirements?,
) {
    companion object {
        val CODEC: Codec<Checkpoint> = recordCodec {
            it.group(
                GlobalAABB.CODEC.fieldOfFor(Checkpoint::region),
                indexedList(Codec.STRING).orEmptyFor(Checkpoint::previous),
                SkillRequirements.CODEC.nullableFor(Checkpoint::requirements),
            ).apply(it) { region, previous, requirements ->
                Checkpoint(region, previous, requirements.getOrNull())
            }
        }
    }
}
