/*
 * Potion script that refills prayer points when consumed. It refuses if the points are already at
 * or above the maximum. Otherwise it adds an amount based on potency and the consumer's current
 * prayer level, capped at the maximum. getDescription uses the same getRestoreAmount, so the shown
 * figure comes from the same formula as the restore.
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
import kotlin.math.min

class RestorePrayer: PotionScript {

    override fun onConsume(context: PotionEffectContext): BooleanMessage {
        val consumer = context.consumer

        val prayer = consumer.rsmc.prayer
        val pts = prayer.prayerPoints
        val max = prayer.maxPrayerPoints
        if(pts >= max) {
            return BooleanMessage(false, text("Your prayer is already full!"))
        }

        val amount = getRestoreAmount(consumer, context.instance)
        // The cap keeps points from overshooting, e.g. pts 90, max 99, amount 120 gives 99.
        val newPts = min(pts + amount, max)
        prayer.setPoints(consumer, newPts)
        return BooleanMessage(true, null)
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        return text("Restores ${getRestoreAmount(consumer, instance)} prayer points")
    }

    private fun getRestoreAmount(consumer: LivingEntity, instance: PotionEffectInstance): Float {
        // If the consumer has no prayer skill, the level counts as 0, so only staticPotency adds
        // to the amount.
        val level = consumer.rsmc.skills.getOrNull(Skills.PRAYER)?.currentLevel ?: 0
        // Example: staticPotency 1, dynamicPotency 0.25, level 10 gives (1 + 5) * 20 = 120 points.
        val value = (instance.staticPotency + instance.dynamicPotency * level * 2) * 20
        return floor(value).toFloat()
    }
}
