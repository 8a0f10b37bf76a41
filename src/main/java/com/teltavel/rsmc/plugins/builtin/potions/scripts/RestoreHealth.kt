/*
 * Heals the drinker by an amount scaled by their Constitution level, and refuses when m_21223_
 * already reaches m_21233_. getRestoreAmount is shared by onConsume and getDescription, so the
 * description shows the value that m_5634_ receives.
 */
package com.teltavel.rsmc.plugins.builtin.potions.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.potion.PotionEffectContext
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionScript
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import kotlin.math.floor

class RestoreHealth: PotionScript {

    override fun onConsume(context: PotionEffectContext): BooleanMessage {
        val consumer = context.consumer
        if(consumer.m_21223_() >= consumer.m_21233_()) {
            return BooleanMessage(false, text("Your health is already full!"))
        }
        val amount = getRestoreAmount(context.instance, consumer)
        consumer.m_5634_(amount)
        return BooleanMessage(true, null)
    }


    private fun getRestoreAmount(instance: PotionEffectInstance, consumer: LivingEntity): Float {
        // A missing Constitution skill counts as level 0, which leaves only the static part.
        val level = consumer.rsmc.skills.getOrNull(Skills.CONSTITUTION)?.currentLevel ?: 0
        // The sum is scaled by 10 and then floored. For example, level 40 with dynamicPotency 0.05
        // and staticPotency 2 gives floor((2 + 2) * 10) = 40.
        return floor((level.toDouble() * instance.dynamicPotency + instance.staticPotency) * 10).toFloat()
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        return text("Restores ${getRestoreAmount(instance, consumer)} points of health")
    }
}
