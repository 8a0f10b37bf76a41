/*
 * Spell script whose combat damage is a fixed base scaled by a check for the anti-dragon shield on
 * the target, with a codec built from a single float.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity

data class DragonfireMissile(
    val baseDamage: Float
) : SpellScript {

    override fun onCombatEntity(context: SpellContext, target: LivingEntity): Float {
        // For example, a baseDamage of 20 gives 20 against most targets and 2 when the shield
        // check matches.
        return baseDamage * getDamageModifier(target)
    }

    // Holding the anti-dragon shield in the offhand cuts the damage to a tenth
    private fun getDamageModifier(target: LivingEntity): Float {
        return if (target.m_21206_().m_41720_() != ItemLibrary.antiDragonShield) {
            1f
        } else {
            0.1f
        }
    }

    companion object {
        /**
         * Builds the script from one float through the constructor and reads it back through
         * baseDamage.
         */
        val CODEC: MapCodec<DragonfireMissile> = singleValue(Codec.FLOAT, ::DragonfireMissile, DragonfireMissile::baseDamage)
    }
}
