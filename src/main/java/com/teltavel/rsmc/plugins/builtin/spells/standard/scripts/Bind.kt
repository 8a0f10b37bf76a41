package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity

/**
 * A spell script which binds the target for [duration] ticks after the spell's effects.
 *
 * ```json
 * {
 *     "type": "bind",
 *     "duration": 60,
 *     "effect": "bind"
 * }
 * ```
 *
 * @property duration The duration of the bind in ticks.
 * @property effect The effect to apply to the target.
 *
 */
class Bind(val duration: Int, val effect: String = "bind") : SpellScript {

    override fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
        target.applyStatusEffect(
            StatusEffectInstance(
                effect, duration, context.caster.uuid, mutableMapOf()
            )
        )
    }

    companion object {

        val CODEC: MapCodec<Bind> = mapCodec {
            it.group(
                Codec.INT.fieldOfFor(Bind::duration),
                Codec.STRING.optionalFor(Bind::effect, "bind")
            ).apply(it, ::Bind)
        }

    }

}
