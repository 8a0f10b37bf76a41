/*
 * Damages the target every tick by a stored amount that grows by "aggression" up to "cap", so the
 * damage ramps instead of decaying, and tick never deactivates the instance itself. It is refused
 * while the target has an "antivenom" effect or its variant has "immuneToVenom".
 */
package com.teltavel.rsmc.plugins.builtin.statuseffects.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.statuseffects.StatusEffectContext
import com.teltavel.rsmc.statuseffects.StatusEffectScript
import com.teltavel.rsmc.statuseffects.getStatusEffect
import com.teltavel.rsmc.util.text
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import kotlin.math.min

class VenomEffect : StatusEffectScript {
    override fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean {
        if(getStatusEffect(target, "antivenom") != null) return false
        return target.rsmc.variant?.hasProperty("immuneToVenom") != true
    }

    override fun onEffectApplied(context: StatusEffectContext) {

        if(!context.world.f_46443_) return

        val target = context.target
        if(target is Player) {
            target.m_5661_(text("You have been envenomed!"), false)
        }
    }

    override fun tick(context: StatusEffectContext) {

        val (target, _, instance) = context

        val thisTick = instance["amount"] as? Double ?: 0.0
        val aggression = instance["aggression"] as? Double ?: 0.0
        val cap = instance["cap"] as? Double ?: 0.0

        val source = EntityDamageSource("status_effect", context.applicator ?: target)

        target.m_6469_(source, thisTick.toFloat())

        // With amount 1.0, aggression 0.5 and cap 2.0, the ticks deal 1.0, 1.5, 2.0, 2.0 and so
        // on. A missing cap reads as 0.0, which holds the amount at or below zero after the first
        // hit.
        instance["amount"] = min(thisTick + aggression, cap)

    }
}
