/*
 * Cures poison or weakens venom on the drinker, and can grant a timed antipoison status. onConsume
 * checks poison first and then venom, and returns at the first one it finds, so at most one of
 * them is handled per drink. Only the poison branch and the branch where neither is present apply
 * antipoison, whose length comes from getDuration in seconds.
 */
package com.teltavel.rsmc.plugins.builtin.potions.scripts

import com.teltavel.rsmc.magic.potion.PotionEffectContext
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionScript
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.teltavel.rsmc.statuseffects.getStatusEffect
import com.teltavel.rsmc.statuseffects.removeStatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import kotlin.math.floor

class CurePoison: PotionScript {

    override fun onConsume(context: PotionEffectContext): BooleanMessage {
        val duration = getDuration(context.instance)
        val consumer = context.consumer

        val poison = consumer.getStatusEffect("poison")
        if (poison != null) {
            consumer.removeStatusEffect("poison")
            consumer.applyAntiPoison(duration)
            return BooleanMessage(true, text("The poison has been cured."))
        }

        // Venom is not cured outright but downgraded to a decaying poison
        val venom = consumer.getStatusEffect("venom")
        if (venom != null) {
            consumer.removeStatusEffect("venom")
            val data = mutableMapOf<String, Any>(
                "amount" to venom["amount"],
                "decay" to 0.2
            )
            // The new poison keeps the venom's amount, spacing and uuid, and adds a decay of 0.2.
            consumer.applyStatusEffect(StatusEffectInstance("poison", venom.spacing, venom.uuid, data))
            return BooleanMessage(true, text("The venom has been reduced to poison."))
        }

        // Reached only when neither poison nor venom is present, so the drink still succeeds and
        // only grants immunity.
        consumer.applyAntiPoison(duration)
        return BooleanMessage(true, null)
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        val duration = getDuration(instance)
        return text("Cures poison and provides immunity for $duration seconds")
    }

    /**
     * The result is in seconds. For example, staticPotency 1 and dynamicPotency 0.01 give floor(10
     * + 10) = 20, and 20 times 3 gives 60.
     */
    private fun getDuration(instance: PotionEffectInstance) = floor(10 * instance.staticPotency + instance.dynamicPotency * 1000).toInt() * 3

    private fun LivingEntity.applyAntiPoison(duration: Int)
    {
        // The seconds are multiplied by 20 to give the status length, so 60 seconds becomes 1200.
        applyStatusEffect(StatusEffectInstance("antipoison", duration * 20, this.m_142081_(), mutableMapOf()))
    }
}
