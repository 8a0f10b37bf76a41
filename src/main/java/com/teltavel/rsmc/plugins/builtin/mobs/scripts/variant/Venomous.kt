/*
 * Gives a mob variant a chance, on each attack, to put a venom status effect on the other entity,
 * carrying amount, aggression and cap as the effect's data; the companion codec builds the script
 * from five serialized settings.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Venomous(
    val chance: Double,
    val amount: Double,
    val aggression: Double,
    val cap: Double,
    val spacing: Int
) : MobVariantScript {
    /**
     * Rebuilt on every read, so each applied effect gets its own map; chance and spacing are not
     * included.
     */
    private val dataMap: Map<String, Any>
        get() = mutableMapOf<String, Any>(
            "amount" to amount,
            "aggression" to aggression,
            "cap" to cap
        )

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            if (this.amount <= 0) return@damage
            // Skips targets already carrying venom, so an active effect is never reapplied; a zero
            // or negative amount skips as well.
            if (event.other.hasStatusEffect(VENOM_KEY)) return@damage
            // Only applies venom when the roll falls within the configured chance
            if (event.entity.m_21187_().nextDouble() <= chance) {
                event.other.applyStatusEffect(
                    StatusEffectInstance(
                        VENOM_KEY,
                        spacing,
                        source = event.entity.m_142081_(),
                        data = dataMap
                    )
                )
            }
        }
    }

    companion object {
        private const val VENOM_KEY = "venom"
        /**
         * Field order in the group must match the constructor's parameter order, since apply hands
         * the decoded values to ::Venomous by position.
         */
        val CODEC: MapCodec<Venomous> = mapCodec {
            it.group(
                Codec.DOUBLE.fieldOfFor(Venomous::chance),
                Codec.DOUBLE.fieldOfFor(Venomous::amount),
                Codec.DOUBLE.fieldOfFor(Venomous::aggression),
                Codec.DOUBLE.fieldOfFor(Venomous::cap),
                Codec.INT.fieldOfFor(Venomous::spacing),
            ).apply(it, ::Venomous)
        }
    }
}
