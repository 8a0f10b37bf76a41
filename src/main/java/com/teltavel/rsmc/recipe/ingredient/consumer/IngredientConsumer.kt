package com.teltavel.rsmc.recipe.ingredient.consumer

import com.mojang.serialization.Codec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface IngredientConsumer {

    companion object {
        private val consumers = listOf(
            "count" to CountConsumer,
            "durability" to DurabilityConsumer
        )

        // Consumers are serialized by their registered name
        val CODEC: Codec<IngredientConsumer> = Codec.STRING
            .xmap({ key -> consumers.first { (k, _) -> k == key }.second }) { consumer ->
                consumers.first { (_, v) -> v === consumer }.first
            }
    }

    fun getCount(stack: ItemStack): Int
    fun use(stack: ItemStack, amount: Int, player: Player)
}
