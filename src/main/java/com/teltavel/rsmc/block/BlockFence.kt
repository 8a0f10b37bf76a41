/*
 * Fence block whose m_7381_ override replaces the inherited result with a one-element list built
 * from stack().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import net.minecraft.world.level.block.FenceBlock
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext

class BlockFence(properties: Properties): FenceBlock(properties) {

    /**
     * Both state and builder go unused, so the list holds one entry whatever the block state or
     * loot context.
     */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder) = listOf(stack())
}
