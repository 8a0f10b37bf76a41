/*
 * Walks from a block through connected blocks of the same type and returns where the walk ends.
 * The private recursion shares one visited set, scans the 3x3 offsets one level up and level with
 * each position, and recurses into the first unvisited match without backtracking, so lower blocks
 * are never reached.
 */
package com.teltavel.rsmc.block.plugin.positioning

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

object LogPositionFinder : PositionFinder {
    override fun getFurthestPosition(state: BlockState, level: Level, originalPos: BlockPos): BlockPos =
        getFurthestPosition(mutableSetOf(), state, level, originalPos)

    private fun getFurthestPosition(
        positions: MutableSet<BlockPos>,
        state: BlockState,
        level: Level,
        pos: BlockPos,
    ): BlockPos {
        positions.add(pos)
        // The sequence is lazy, so scanning stops at the first match: a match at (-1,0,0) wins
        // over one at (0,1,0) because the i=-1 offsets come first.
        return sequence {
            (-1..1).forEach { i ->
                (-1..1).forEach { k ->
                    //Check the position above before the one at the same height
                    (1 downTo 0).forEach { j ->
                        yield(pos.offset(i, j, k))
                    }
                }
            }
        }.mapNotNull { check(positions, state, level, it) }.firstOrNull() ?: pos
    }

    /**
     * Non-null for every match, so firstOrNull commits to the first one.
     */
    private fun check(positions: MutableSet<BlockPos>, state: BlockState, level: Level, pos: BlockPos): BlockPos? =
        if (checkPosition(positions, state, level, pos)) getFurthestPosition(positions, state, level, pos) else null

    private fun checkPosition(positions: MutableSet<BlockPos>, state: BlockState, level: Level, pos: BlockPos): Boolean =
        !positions.contains(pos) && level.getBlockState(pos).block == state.block
}
