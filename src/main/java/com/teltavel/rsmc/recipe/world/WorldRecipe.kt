package com.teltavel.rsmc.recipe.world

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/** A recipe made by using an item on a block in the world. */
interface WorldRecipe {
    /** Makes the recipe if [stack], used by [player] on the block at [pos], fits it; true when it did. */
    fun apply(world: Level, pos: BlockPos, stack: ItemStack, player: Player): Boolean
}
