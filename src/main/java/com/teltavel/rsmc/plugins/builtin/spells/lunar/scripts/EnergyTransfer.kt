/*
 * Moves stamina from the caster to a living target on impact, giving as much as the target lacks
 * below 100 but no more than the caster has.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import kotlin.math.min

class EnergyTransfer : SpellScript {
    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        val caster = context.caster
        val rsmc = caster.rsmc

        val livingTarget = target as? LivingEntity ?: return false
        val targetRSMC = livingTarget.rsmc ?: return false

        val casterStamina = rsmc.staminaPoints
        val targetStamina = targetRSMC.staminaPoints
        
        // A target at 70 with the caster at 20 gives 20, and a caster at 50 gives 30. A target at
        // 100, or a caster at zero, gives 0 and the cast fails.
        val diff = min(100.0 - targetStamina, casterStamina)
        
        if (diff <= 0) {
            caster.sendRemoteFailure(text("That player already has full stamina."))
            return false
        }
        
        rsmc.staminaPoints -= diff
        targetRSMC.staminaPoints += diff
        
        return true
    }
}
