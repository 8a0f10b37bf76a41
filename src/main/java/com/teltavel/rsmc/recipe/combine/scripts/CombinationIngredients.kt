package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.guide.Guide
import com.mojang.serialization.Codec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class CombinationIngredients(
    internal val active: Ingredient,
    internal val passive: Ingredient
) : PluginObject {
    companion object {
        val CODEC: Codec<CombinationIngredients> = recordCodec { instance ->
            instance.group(
                Ingredient.CODEC.fieldOfFor(CombinationIngredients::active),
                Ingredient.CODEC.fieldOfFor(CombinationIngredients::passive)
            ).apply(instance, ::CombinationIngredients)
        }
    }

    val ingredients: List<Ingredient> = listOf(active, passive)
    val items: List<List<ItemStack>> = listOf(active.items, passive.items)

    /**
     * Checks if the ingredients of this matches both [a] and [p]
     */
    fun matches(a: ItemStack, p: ItemStack): Boolean {
        return active.matches(a) && passive.matches(p)
    }

    /**
     * Gets the count of ingredients to satisfy [a] and [p]
     */
    fun getCount(a: ItemStack, p: ItemStack): Int {
        return minOf(active.getCount(a), passive.getCount(p))
    }

    /**
     * Expects that [a] and [p] satisfy the ingredients, so will not check.
     */
    fun use(a: ItemStack, p: ItemStack, count: Int, player: Player) {
        active.use(a, count, player)
        passive.use(p, count, player)
    }
}
