/*
 * Zeroes one attribute of the target by adding a modifier with a fixed UUID when the effect is
 * applied, and removes it by the same UUID on expiry. Tick deactivates the instance once its age
 * reaches its spacing. A target whose variant has "immuneToBind" is never given the effect.
 */
package com.teltavel.rsmc.plugins.builtin.statuseffects.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.scripting.applyAttributeModifier
import com.teltavel.rsmc.statuseffects.StatusEffectContext
import com.teltavel.rsmc.statuseffects.StatusEffectScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.level.Level
import java.util.UUID

class BindEffect : StatusEffectScript {

    /**
     * A null variant counts as not immune, so the effect applies.
     */
    override fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean =
        target.rsmc.variant?.hasProperty("immuneToBind") != true

    override fun onEffectApplied(context: StatusEffectContext) {
        // MULTIPLY_TOTAL with -1.0 multiplies f_22279_ by zero.
        context.target.applyAttributeModifier(
            Attributes.f_22279_,
            bindModifier,
            "bind",
            -1.0,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        )
    }

    override fun onEffectExpired(context: StatusEffectContext) {
        context.target.m_21051_(Attributes.f_22279_)?.m_22120_(bindModifier)
    }

    override fun tick(context: StatusEffectContext) {
        if(context.instance.currentAge >= context.instance.spacing) {
            context.instance.active = false
        }
    }
    private val bindModifier = UUID.fromString("460b0e1b-d5aa-4580-820b-6fb4a23f15e2")
}
