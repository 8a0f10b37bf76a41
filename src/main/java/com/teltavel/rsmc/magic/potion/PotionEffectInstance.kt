/*
 * Runs a potion's effects for an entity: onConsume and onUse both go through useEffects, which
 * returns one result per effect, and getDescription joins every effect's description lines in
 * effect order.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

data class PotionEffectInstance(
    val effects: List<PotionEffect>,
    val staticPotency: Int,
    val dynamicPotency: Double
) {
    fun onConsume(consumer: LivingEntity, world: Level): List<BooleanMessage> {
        return useEffects(consumer, world, PotionEffect::onConsumed)
    }

    fun onUse(consumer: LivingEntity, world: Level, pos: BlockPos): List<BooleanMessage> {
        return useEffects(consumer, world) { e, c -> e.onUse(c, pos) }
    }

    fun getDescription(consumer: LivingEntity): List<Component> {
        return effects.flatMap {
            it.getDescription(consumer, this)
        }
    }

    /**
     * Builds one PotionEffectContext that all effects share, and the results keep the order of the
     * effects.
     */
    private fun useEffects(
        consumer: LivingEntity,
        world: Level,
        callback: (PotionEffect, PotionEffectContext) -> BooleanMessage
    ): List<BooleanMessage> {
        // With no effects the caller still gets a single failing message rather than an empty
        // list.
        if (effects.isEmpty()) {
            return DEFAULT_RESULT
        }
        val ctx = PotionEffectContext(consumer, world, this)

        return effects.map { effect -> callback(effect, ctx) }
    }

    companion object {
        private val DEFAULT_RESULT: List<BooleanMessage> = listOf(
            BooleanMessage(false, null)
        )
    }
}
