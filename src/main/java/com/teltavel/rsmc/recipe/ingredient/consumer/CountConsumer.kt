/*
 * Counts and consumes ingredients by stack size.
 */
package com.teltavel.rsmc.recipe.ingredient.consumer

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object CountConsumer : IngredientConsumer {
    override fun getCount(stack: ItemStack): Int = stack.count
    override fun use(stack: ItemStack, amount: Int, player: Player) {
        // Plain subtraction: a stack of 5 using 2 leaves 3.
        stack.count = stack.count - amount
    }
}
