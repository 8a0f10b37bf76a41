/*
 * Lets a potion be used on a farming block entity to cure a plant that is not healthy. Only onUse
 * and a fixed description are overridden here.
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

class PlantCure: PotionScript {

    override fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage {
        // If whatever is at pos is not a BlockEntityFarming, including when there is nothing
        // there, the result is false with a message.
        val plant = context.world.m_7702_(pos) as? BlockEntityFarming
            ?: return BooleanMessage(false, text("That won't work on this."))

        // Healthy plants are refused, so setCured, which receives the consumer, runs only on
        // plants that are not healthy.
        if(plant.isHealthy()) {
            return BooleanMessage(false, text("This plant is healthy and doesn't need to be cured."))
        }

        plant.setCured(context.consumer)
        return BooleanMessage(true, text("The plant has been cured."))
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        return text("Use on plants to cure disease")
    }
}
