/*
 * Breaking full leaves swaps them for their picked form. After the usual break handling, the
 * emptied spot gets the picked block with the two leaf properties carried over.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Leaves full of fruit or berries: picking them (breaking) gives the harvest and leaves the [picked] leaves in place. */
class BlockHarvestLeaves(properties: BlockBehaviour.Properties, private val picked: () -> Block) : LeavesBlock(properties) {

    override fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, tool: ItemStack) {
        super.m_6240_(level, player, pos, state, blockEntity, tool)
        // This happens only when the spot now passes m_60795_. Copying f_54418_ and f_54419_ keeps
        // those values on the picked leaves, and flag 3 notifies neighbours and clients.
        if (!level.f_46443_ && level.m_8055_(pos).m_60795_()) level.m_7731_(pos, picked().m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)).m_61124_(f_54419_, state.m_61143_(f_54419_)), 3)
    }
}
