package com.teltavel.rsmc.block

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Leaves that were picked: in time (on random ticks) they bear fruit again and turn back into the [full] leaves. */
class BlockPickedLeaves(properties: BlockBehaviour.Properties, private val full: () -> Block) : LeavesBlock(properties) {

    override fun m_7455_(state: BlockState, level: ServerLevel, pos: BlockPos, random: Random) {
        // One chance in REGROW_CHANCE per call, 1 in 8 now; the two leaf properties carry over to
        // the full leaves.
        if (random.nextInt(REGROW_CHANCE) == 0) level.m_7731_(pos, full().m_49966_().m_61124_(LeavesBlock.f_54418_, state.m_61143_(LeavesBlock.f_54418_)).m_61124_(LeavesBlock.f_54419_, state.m_61143_(LeavesBlock.f_54419_)), 3)
    }

    private companion object {
        const val REGROW_CHANCE = 8
    }
}
