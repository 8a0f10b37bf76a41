/*
 * Result action that takes stackCount from both captured stacks and then marks the container
 * changed.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

// Noting uses one sheet of notepaper per item noted
internal class NotepaperCombinationGetResultClosure(
    private val active: ItemStack,
    private val stackCount: Int,
    private val passive: ItemStack,
) : (Player, Container) -> Unit {
    override fun invoke(player: Player, container: Container) {
        // Both stacks shrink by the same amount, so noting 5 items takes 5 from each.
        active.shrink(stackCount)
        passive.shrink(stackCount)
        container.setChanged()
    }
}
