package com.teltavel.rsmc.block

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext

/** The leaves of a kit's tree; they give nothing when broken (seeds and nests come from woodcutting). */
class BlockTreeLeaves(properties: BlockBehaviour.Properties) : LeavesBlock(properties) {
    override fun m_7381_(state: BlockState, builder: LootContext.Builder) = emptyList<ItemStack>()
}
