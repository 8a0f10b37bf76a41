/*
 * Result action that empties both captured stacks completely and then marks the container changed.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

// Both potion stacks are poured into the result
internal class PotionCombinationGetResultClosure3(
    private val active: ItemStack,
    private val passive: ItemStack,
) : (Player, Container) -> Unit {
    override fun invoke(player: Player, container: Container) {
        // Each stack shrinks by its own count, so counts of 3 and 1 both end at 0.
        active.shrink(active.count)
        passive.shrink(passive.count)
        container.setChanged()
    }
}
