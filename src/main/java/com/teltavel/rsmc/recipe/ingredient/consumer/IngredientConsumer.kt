/*
 * Abstracts how an ingredient's available amount is read from a stack and spent, by stack size or
 * by durability. The companion codec writes each singleton as its name and rejects unknown names
 * on decode.
 */
package com.teltavel.rsmc.recipe.ingredient.consumer

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface IngredientConsumer {

    companion object {
        /**
         * Decoding and encoding both search this list, so a consumer missing from it cannot be
         * serialized.
         */
        private val consumers = listOf(
            "count" to CountConsumer,
            "durability" to DurabilityConsumer
        )

        // Consumers are serialized by their registered name
        val CODEC: Codec<IngredientConsumer> = Codec.STRING
            .comapFlatMap({ key ->
                consumers.firstOrNull { (k, _) -> k == key }?.let { DataResult.success(it.second) }
                    ?: DataResult.error<IngredientConsumer>("Unknown ingredient consumer: $key")
            }) { consumer ->
                consumers.first { (_, v) -> v === consumer }.first
            }
    }

    fun getCount(stack: ItemStack): Int
    fun use(stack: ItemStack, amount: Int, player: Player)
}
