/*
 * Tree regeneration script: placements are recorded in the level's placedLogs set, and
 * LogPositionFinder picks the furthest connected log. If that log is elsewhere, it is cut and the
 * clicked block restored. Cutting the clicked log itself drops it from the set and, for unrecorded
 * logs, queues a sapling replacement. The codec reads two optional blocks by name.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.block.plugin.positioning.LogPositionFinder
import com.teltavel.rsmc.codec.BLOCK_BY_NAME_CODEC
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.world.blockReplacements
import com.teltavel.rsmc.world.placedLogs
import com.mojang.serialization.MapCodec
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

class RegenerateTree(
    private val baseLog: Block?,
    private val sapling: Block?
) : BlockRegeneratorScript {

    companion object {
        val CODEC: MapCodec<RegenerateTree> = mapCodec {
            it.group(
                BLOCK_BY_NAME_CODEC.nullableFor(RegenerateTree::baseLog),
                BLOCK_BY_NAME_CODEC.nullableFor(RegenerateTree::sapling)
            ).apply(it) { stripped, sapling ->
                RegenerateTree(stripped.getOrNull(), sapling.getOrNull())
            }
        }
    }

    override fun trackPlacement(
        newState: BlockState,
        oldState: BlockState,
        level: ServerLevel,
        pos: BlockPos
    ) {
        // Placements whose old state is baseLog are not recorded. A null baseLog records every
        // placement.
        if (baseLog?.let { oldState.`is`(it) } == true) return

        level.placedLogs.addPosition(pos)
    }

    override fun isPositionPlaced(state: BlockState, level: Level, pos: BlockPos): Boolean {
        // Precondition: level must be a ServerLevel, or the cast throws.
        return (level as ServerLevel).placedLogs.contains(pos)
    }

    override fun getFurthestPosition(state: BlockState, level: Level, pos: BlockPos): BlockPos =
        LogPositionFinder.getFurthestPosition(state, level, pos)

    override fun replaceConnectedBlocks(state: BlockState, level: Level, pos: BlockPos, breakPos: BlockPos) {
        // breakPos is always cleared to air first, with flag 2 sending the change to clients.
        level.setBlock(breakPos, Blocks.AIR.defaultBlockState(), 2)
        if (breakPos !== pos) level.setBlock(pos, state, 2)
        else {
            // Outside a server level nothing further happens.
            val placedLogs = (level as? ServerLevel)?.placedLogs ?: return

            // Membership is read before removal, so a recorded log leaves no sapling while an
            // unrecorded one does.
            val wasPlaced = placedLogs.contains(breakPos)
            placedLogs.removePosition(breakPos)
            if (wasPlaced) return

            // A configured sapling adds a replacement entry at breakPos with the sapling state and
            // 30. A null sapling adds nothing.
            sapling?.defaultBlockState()?.let { saplingState ->
                (level as ServerLevel).blockReplacements.addData(breakPos, saplingState, 30)
            }
        }
    }
}
