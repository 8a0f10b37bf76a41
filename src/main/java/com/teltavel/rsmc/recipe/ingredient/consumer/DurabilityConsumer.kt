/*
 * Measures and consumes ingredients by remaining durability, damaging the item on the player's
 * behalf.
 */
package com.teltavel.rsmc.recipe.ingredient.consumer

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object DurabilityConsumer : IngredientConsumer {
    /**
     * For example, max damage 250 with damage 40 leaves 210.
     */
    override fun getCount(stack: ItemStack): Int = stack.maxDamage - stack.damageValue
    override fun use(stack: ItemStack, amount: Int, player: Player) =
        stack.hurtAndBreak(amount, player) {
            // Called only if the damage breaks the item.
            it.broadcastBreakEvent(InteractionHand.MAIN_HAND)
        }
}
