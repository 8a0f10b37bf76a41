/*
 * Pairs a matcher, which decides whether a stack qualifies, with a consumer, which reports how
 * much a stack offers and uses it up. Factory methods build item-based ingredients that consume
 * either count or durability, and stack-based ones that consume count. The codec accepts either a
 * full record or a bare matcher.
 */
package com.teltavel.rsmc.recipe.ingredient

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.recipe.ingredient.consumer.CountConsumer
import com.teltavel.rsmc.recipe.ingredient.consumer.DurabilityConsumer
import com.teltavel.rsmc.recipe.ingredient.consumer.IngredientConsumer
import com.teltavel.rsmc.recipe.ingredient.matcher.IngredientMatcher
import com.teltavel.rsmc.recipe.ingredient.matcher.ItemMatcher
import com.teltavel.rsmc.recipe.ingredient.matcher.StackMatcher
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.serialization.Codec

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike

import kotlin.math.min

class Ingredient(
    val matcher: IngredientMatcher,
    val consumer: IngredientConsumer = CountConsumer
): PluginObject {
    companion object {
        fun item(item: ItemLike, consumer: IngredientConsumer = CountConsumer): Ingredient = items(listOf(item), consumer)
        /**
         * Each ItemLike is reduced to its Item, so tool and item share this path and differ only
         * in their consumer.
         */
        fun items(items: List<ItemLike>, consumer: IngredientConsumer = CountConsumer): Ingredient = Ingredient(
            ItemMatcher(items.map { it.asItem() }.toIndexedList()),
            consumer
        )

        fun tool(item: ItemLike): Ingredient = item(item, DurabilityConsumer)
        fun tools(items: List<ItemLike>): Ingredient = items(items, DurabilityConsumer)

        fun stack(item: ItemStack): Ingredient = stacks(listOf(item))
        fun stacks(items: List<ItemStack>): Ingredient = Ingredient(
            StackMatcher(items.toIndexedList()),
            CountConsumer
        )

        private val FULL_CODEC: Codec<Ingredient> = recordCodec { it.group(
            fieldOfFor(IngredientMatcher.CODEC, Ingredient::matcher),
            optionalFor(IngredientConsumer.CODEC, Ingredient::consumer, CountConsumer)
        ).apply(it, ::Ingredient) }
        /**
         * A bare matcher becomes an Ingredient with the default CountConsumer.
         */
        private val SIMPLE_CODEC: Codec<Ingredient> = oneWay(IngredientMatcher.CODEC) { Ingredient(it) }
        val CODEC: Codec<Ingredient> = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)

        val empty: Ingredient = Ingredient(ItemMatcher(indexedListOf(Items.AIR)), CountConsumer)
    }

    fun matches(stack: ItemStack): Boolean = matcher.matches(stack)
    fun getCount(stack: ItemStack): Int = consumer.getCount(stack)
    /**
     * Returns the amount still owed. A stack offering 3 against an amount of 5 uses 3 and returns
     * 2. A stack offering 10 against 4 uses 4 and returns 0.
     */
    fun use(stack: ItemStack, amount: Int, player: Player): Int {
        val use = min(consumer.getCount(stack), amount)
        consumer.use(stack, use, player)
        return amount - use
    }

    /**
     * Ingredient implements an interface and declares no equals, so this is identity: only the
     * shared empty instance counts, not another AIR ingredient.
     */
    fun isEmpty(): Boolean = this == empty

    val items = matcher.items
}
