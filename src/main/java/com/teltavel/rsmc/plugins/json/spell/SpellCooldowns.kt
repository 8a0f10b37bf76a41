/*
 * Holds a global and a per-spell cooldown and decodes both from a record whose fields are
 * optional, each falling back to AttackTimes.MAGIC.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.mojang.serialization.Codec

/**
 * When the constructor gets no spell value, spell copies global.
 */
data class SpellCooldowns(val global: Int = AttackTimes.MAGIC, val spell: Int = global) {

    companion object {
        /**
         * This is a getter, so every access builds a new instance with default values.
         */
        val default get() = SpellCooldowns()
        val CODEC: Codec<SpellCooldowns> = lazyCodec {
            recordCodec {
                it.group(
                    optionalFor(Codec.INT, SpellCooldowns::global, AttackTimes.MAGIC),
                    optionalFor(Codec.INT, SpellCooldowns::spell, AttackTimes.MAGIC)
                ).apply(it, ::SpellCooldowns)
            }
        }
    }
}
