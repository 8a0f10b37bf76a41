/*
 * Removes poison from a target, or turns venom into poison, through a shared cure routine that the
 * group and targeted cure spells in this package also call. Casting this spell applies the routine
 * to the caster with fixed messages. It sends a failure and returns false when neither effect is
 * present.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.sendRemoteSuccess
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.teltavel.rsmc.statuseffects.getStatusEffect
import com.teltavel.rsmc.statuseffects.removeStatusEffect
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

class CureMe : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        if (cure(context.caster, POISON, VENOM)) return true
        context.caster.sendRemoteFailure(NO_STATUS)
        return false
    }

    companion object {
        private val POISON = text("The poison has been removed.")
        private val VENOM = text("The venom has been converted to poison.")
        private val NO_STATUS = text("You are not poisoned or envenomed.")

        /**
         * Poison is checked first, so a target with both effects loses only the poison and keeps
         * the venom. Returns true when either effect was handled, and false when the target has
         * neither.
         */
        fun cure(target: LivingEntity, poisonMessage: Component, venomMessage: Component): Boolean {
            getStatusEffect(target, "poison")?.let {
                removeStatusEffect(target, "poison")
                target.sendRemoteSuccess(poisonMessage)
                return true
            }
            getStatusEffect(target, "venom")?.let {
                removeStatusEffect(target, "venom")
                target.sendRemoteSuccess(venomMessage)
                // The venom is removed before the replacement is applied. The new poison keeps the
                // venom's spacing, uuid and amount, with decay set to 0.2.
                applyStatusEffect(
                    target,
                    StatusEffectInstance("poison", it.spacing, it.uuid, mutableMapOf("amount" to it["amount"], "decay" to 0.2))
                )
                return true
            }
            return false
        }
    }
}
