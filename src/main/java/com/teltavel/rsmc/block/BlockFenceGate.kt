/*
 * Makes fence gates drop one stack() built from this block, regardless of state or loot context.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import net.minecraft.world.level.block.FenceGateBlock
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext

class BlockFenceGate(properties: Properties): FenceGateBlock(properties) {

    override fun m_7381_(state: BlockState, builder: LootContext.Builder) = listOf(stack())
}
