/*
 * Potion script used on a block that speeds up a crop's growth. onUse checks, in order, that the
 * block at the position is a BlockEntityFarming, that the user owns it, that it is not diseased
 * and that it is still growing, and stops at the first failure with a message. Otherwise it adds a
 * tick offset worked out from both potencies. getDescription shows the same tick count in seconds.
 */
package com.teltavel.rsmc.plugins.builtin.potions.scripts

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.magic.potion.PotionEffectContext
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionScript
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.util.text
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

class GrowPlant: PotionScript {

    override fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage {
        // The safe cast turns any other block entity, or a null result from m_7702_, into a
        // refusal.
        val plant = context.world.m_7702_(pos) as? BlockEntityFarming ?: return getResult(false, "That won't work on this!")

        if (!plant.isOwner(context.consumer))  return getResult(false, "This doesn't belong to you!")

        if (plant.isDiseased())  return getResult(false, "This plant needs cured.")

        if (plant.isFinishedGrowing())  return getResult(false, "This plant has already finished growing!")

        // Only a healthy, owned, still-growing plant gets here, so the offset is never applied to
        // a rejected block.
        plant.addTimeOffset(getGrowthTicks(context.instance))
        return getResult(true, null)
    }

    /**
     * Example: dynamicPotency 0.5 and staticPotency 1 give (5 + 1) * 80 = 480 ticks, which the
     * description shows as 24.0 seconds.
     */
    private fun getGrowthTicks(instance: PotionEffectInstance): Int {
        val dynamic = (10 * instance.dynamicPotency) + 1
        val static = instance.staticPotency * (4 * 20)
        return Math.floor(dynamic * static).toInt()
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        return text("Decreases plant growth time by ${getGrowthTicks(instance) / 20.0} seconds")
    }

    private fun getResult(success: Boolean, message: String?): BooleanMessage {
        // A null message gives a result with no text component.
        val component = if (message != null) text(message) else null
        return BooleanMessage(success, component)
    }
}
