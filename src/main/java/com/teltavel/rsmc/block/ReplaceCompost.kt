package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityCompost
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks

/** When the plant at [pos] goes, the compost under it turns back into the block it was laid on. */
fun replaceCompost(level: Level, pos: BlockPos) {
    if (level.isClientSide) return
    val below = pos.below()
    if (!level.getBlockState(below).`is`(ItemLibrary.compost)) return
    val previous = (level.getBlockEntity(below) as? BlockEntityCompost)?.previousState ?: Blocks.DIRT.defaultBlockState()
    level.setBlock(below, previous, 3)
}
