/*
 * Adds stamina to the drinker's rsmc data, and refuses when staminaPoints is already 100 or more.
 * The same getRestoreAmount feeds both the effect and the description.
 */
package com.teltavel.rsmc.plugins.builtin.potions.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.potion.PotionEffectContext
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionScript
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

class RestoreStamina: PotionScript {

    override fun onConsume(context: PotionEffectContext): BooleanMessage {
        val data = context.consumer.rsmc
        val current = data.staminaPoints

        // Only a value below 100.0 lets the potion be drunk. Otherwise the result is false with a
        // message.
        if(current >= 100.0) {
            return BooleanMessage(false, text("You already have full stamina!"))
        }

        data.staminaPoints = current + getRestoreAmount(context.instance)
        return BooleanMessage(true, null)
    }
    

    private fun getRestoreAmount(instance: PotionEffectInstance): Int {
        val amount = instance.dynamicPotency * 30.0
        // Truncated toward zero. With both potencies at zero the result is 4, and dynamicPotency
        // 0.5 with staticPotency 1 gives 15 * 2 + 4 = 34.
        return (amount * (instance.staticPotency + 1) + 4).toInt()
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        return text("Restores ${getRestoreAmount(instance)} points of stamina")
    }
}
