/*
 * Gives a mob a chance to poison the target of each of its attacks, with the tuning values read
 * through CODEC.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Poisonous(
    val chance: Double,
    val amount: Double,
    val decay: Double,
    val spacing: Int
) : MobVariantScript {

    /**
     * A new map is built on every read, so each applied effect gets its own map; spacing is passed
     * separately as the effect's integer argument.
     */
    val dataMap: Map<String, Any> get() = mutableMapOf(
        "amount" to amount,
        "decay" to decay
    )

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            if (amount <= 0.0) return@damage
            // nextDouble draws from [0, 1), so a chance of 0.25 poisons about a quarter of hits,
            // and a chance of 1 or more poisons every hit.
            if (event.entity.random.nextDouble() > this@Poisonous.chance) return@damage
            event.other.applyStatusEffect(StatusEffectInstance("poison", this@Poisonous.spacing, event.entity.uuid, this@Poisonous.dataMap))
        }
    }

    companion object {
        val CODEC: MapCodec<Poisonous> = mapCodec {
            // Field order must match the constructor's parameter order, because apply passes the
            // values to ::Poisonous by position.
            it.group(
                Codec.DOUBLE.fieldOfFor(Poisonous::chance),
                Codec.DOUBLE.fieldOfFor(Poisonous::amount),
                Codec.DOUBLE.fieldOfFor(Poisonous::decay),
                Codec.INT.fieldOfFor(Poisonous::spacing)
            ).apply(it, ::Poisonous)
        }
    }
}
