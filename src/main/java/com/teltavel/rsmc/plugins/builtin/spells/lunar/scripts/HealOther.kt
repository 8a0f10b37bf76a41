/*
 * Spell effect that moves an amount of m_21223_ from the caster to a player it hits, using a
 * fraction that CODEC loads from data. onImpactEntity ignores targets that are not players. When
 * the target fails the m_6047_ check, it sends a status message to each side. Otherwise it damages
 * the caster and gives the target the same amount through m_5634_.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import kotlin.math.min

class HealOther(val percentage: Double) : SpellScript {

    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        // Returning false marks the impact as not handled; the refusal path below still returns
        // true.
        val player = target as? Player ?: return false
        val caster = context.caster

        // The target has to be sneaking to accept the heal
        if (!player.m_6047_()) {
            caster.sendRemoteStatus(text("${player.m_7755_()} isn't sneaking, so can't receive your benefit."))
            player.sendRemoteStatus(text("${caster.m_7755_()} tried to heal you."))
            return true
        }

        // Transfer health from the caster, capped by what the target is missing
        val targetLost = player.m_21233_() - player.m_21223_()
        // Example: percentage 0.25, caster m_21223_ 20 and a target gap of 8 give min(8, 5) = 5. A
        // target with no gap transfers 0.
        val transferAmount = min(targetLost, caster.m_21223_() * percentage.toFloat())
        caster.m_6469_(EntityDamageSource("status_effect", caster), transferAmount)
        player.m_5634_(transferAmount)

        return true
    }

    companion object {
        /**
         * Serializes the script as a single double bound to percentage.
         */
        val CODEC: MapCodec<HealOther> = Codec.DOUBLE.singleValue(::HealOther, HealOther::percentage)
    }

}
