/*
 * A spell script keyed to a single mob type: entities of any other type are passed over on impact
 * and take zero damage in combat.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MobType

/**
 * A missile that only affects the undead, dealing [baseDamage] to them.
 */
class CrumbleUndead(val baseDamage: Float) : SpellScript {

    /**
     * A hit counts only when the target is a living entity of the matching mob type; anything else
     * returns false.
     */
    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean =
        target is LivingEntity && target.m_6336_() == MobType.f_21641_

    /**
     * This repeats the type check, so even a target that reaches combat some other way takes 0
     * damage unless its type matches.
     */
    override fun onCombatEntity(context: SpellContext, target: LivingEntity): Float =
        if (target.m_6336_() == MobType.f_21641_) baseDamage else 0f

    companion object {
        val CODEC: MapCodec<CrumbleUndead> = singleValue(Codec.FLOAT, ::CrumbleUndead, CrumbleUndead::baseDamage)
    }
}
