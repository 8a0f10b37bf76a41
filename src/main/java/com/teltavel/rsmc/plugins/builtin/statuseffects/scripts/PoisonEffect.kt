/*
 * Damages the target every tick by a stored amount that drops by a stored decay, and ends the
 * effect once the amount would reach zero. It is refused while the target has an "antipoison"
 * effect or its variant has "immuneToPoison".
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

class PoisonEffect : StatusEffectScript {

    override fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean {
        if(getStatusEffect(target, "antipoison") != null) return false
        return target.rsmc.variant?.hasProperty("immuneToPoison") != true
    }

    override fun onEffectApplied(context: StatusEffectContext) {

        if(!context.world.f_46443_) return

        val target = context.target
        if(target is Player) {
            target.m_5661_(text("You have been poisoned!"), false)
        }
    }

    override fun tick(context: StatusEffectContext) {

        val (target, _, instance) = context

        // A missing value or one that is not a Double reads as 0.0, so with no amount the first
        // tick deals 0 and ends the effect.
        val thisTick = instance["amount"] as? Double ?: 0.0
        val decay = instance["decay"] as? Double ?: 0.0

        val source = EntityDamageSource("status_effect", context.applicator ?: target)

        target.m_6469_(source, thisTick.toFloat())

        val nextTick = thisTick - decay

        // With amount 4.0 and decay 1.0, the ticks deal 4, 3, 2 and 1, and the fourth sets next to
        // 0 and deactivates.
        if(nextTick <= 0) {
            instance.active = false
            return
        }

        instance["amount"] = nextTick

    }
}
