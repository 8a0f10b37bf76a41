package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

// Plants grow in the dirt a hoe turns grass into
internal object BlockFarmingClosure : () -> Block {
    override fun invoke(): Block = Blocks.f_50493_
}
