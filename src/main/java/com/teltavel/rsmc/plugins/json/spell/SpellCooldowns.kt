/*
 * Holds a global and a per-spell cooldown and converts them to and from data through a record
 * codec, where an absent spell value falls back to the global one.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.optionalAndGet
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.mojang.serialization.Codec

/**
 * Spell defaults to whatever global is, so SpellCooldowns(4) has spell 4.
 */
data class SpellCooldowns(val global: Int = AttackTimes.MAGIC, val spell: Int = global) {

    companion object {
        /**
         * A getter, so each access builds a new instance.
         */
        val default get() = SpellCooldowns()
        val CODEC: Codec<SpellCooldowns> = lazyCodec {
            recordCodec {
                it.group(
                    optionalFor(Codec.INT, SpellCooldowns::global, AttackTimes.MAGIC),
                    Codec.INT.optionalAndGet<Int, SpellCooldowns>("spell") { c -> c.spell.takeIf { it != c.global } }
                ).apply(it) { global, spell -> SpellCooldowns(global, spell.orElse(global)) }
            }
        }
    }
}
