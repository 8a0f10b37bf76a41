/*
 * After each hit, passes the damage dealt times a fraction, decoded from one double by CODEC, to
 * the caster.
 */
package com.teltavel.rsmc.plugins.builtin.spells.ancient.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity

/**
 * Leeches [percentage] of damage dealt, healing the caster.
 */
class Leech(val percentage: Double) : SpellScript {
    companion object {
        val CODEC: MapCodec<Leech> = Codec.DOUBLE.singleValue(::Leech, Leech::percentage)
    }

    override fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
        // Example: amount 8 and percentage 0.25 give 2.0; percentage is narrowed to Float before
        // multiplying.
        context.caster.m_5634_(amount * percentage.toFloat())
    }
}
