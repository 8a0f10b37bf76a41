/*
 * After a hit, applies a status effect named poison to the target, carrying the decoded damage as
 * its amount, a fixed 0.2 decay and the caster's m_142081_ result.
 */
package com.teltavel.rsmc.plugins.builtin.spells.ancient.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity

/**
 * Applies a poison status effect to the target when damaged.
 *
 * @property damage The poison amount
 */
class PoisonTarget(val damage: Double) : SpellScript {
    companion object {
        val CODEC: MapCodec<PoisonTarget> = Codec.DOUBLE.singleValue(::PoisonTarget, PoisonTarget::damage)
    }

    override fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
        // Hits dealing zero or negative damage apply no poison.
        if (amount <= 0f) return

        // The damage is stored unscaled, so a decoded value of 3.0 becomes amount 3.0.
        val data = mutableMapOf<String, Any>("amount" to damage, "decay" to 0.2)

        target.applyStatusEffect(
            StatusEffectInstance(
                "poison",
                240,
                context.caster.m_142081_(),
                data,
            ),
        )
    }
}
