/*
 * Breadth-first search over the six face-adjacent neighbours of a block. Blocks of the same type
 * count as connected, and so do empty-ore block entities whose previous state held that type. Only
 * same-type blocks are recorded as candidates; the empty ones just carry the search through. The
 * result is the candidate farthest from the start by squared distance, or the start itself if none
 * was found.
 */
package com.teltavel.rsmc.block.plugin.positioning

import com.teltavel.rsmc.block.tileentity.BlockEntityEmptyOre
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import java.util.LinkedList
import java.util.Queue

object OrePositionFinder : PositionFinder {
    override fun getFurthestPosition(state: BlockState, level: Level, originalPos: BlockPos): BlockPos {
        val positions = HashSet<BlockPos>()
        val checked = HashSet<BlockPos>()
        val queue: Queue<BlockPos> = LinkedList<BlockPos>()

        queue.add(originalPos)

        while (queue.isNotEmpty()) {
            val pos = queue.remove()

            // The queue may hold a position more than once; the checked set expands each only
            // once, which also makes the loop end.
            if (pos !in checked) {
                checked += pos
                DIRECTION_OFFSETS.forEach {
                    val position = pos.relative(it)
                    queuePosition(positions, queue, state, level, position)
                }
            }



        }

        // Ties keep whichever comes first in HashSet iteration order.
        return positions.maxByOrNull { it.distSqr(originalPos) } ?: originalPos
    }

    private val DIRECTION_OFFSETS = Direction.values()

    private fun queuePosition(
        positions: MutableSet<BlockPos>,
        queue: Queue<BlockPos>,
        state: BlockState,
        level: Level,
        pos: BlockPos,
    ) {
        val type = getConnectionType(state, level, pos).apply {
            // Because apply is inline, this return leaves queuePosition, so unconnected positions
            // are neither queued nor recorded.
            if (this == ConnectionType.NONE) return
            if (this == ConnectionType.SELF) {
                positions += pos
            }
        }

        queue += pos
    }


    private fun getConnectionType(state: BlockState, level: Level, pos: BlockPos): ConnectionType {
        val block = level.getBlockState(pos).block
        val thisBlock = state.block
        if (block == thisBlock) {
            return ConnectionType.SELF
        }

        val tile = level.getBlockEntity(pos) as? BlockEntityEmptyOre ?: return ConnectionType.NONE

        val previousState = tile.previousState ?: return ConnectionType.NONE

        return if (previousState.block == thisBlock) ConnectionType.RESPAWN else ConnectionType.NONE
    }

    enum class ConnectionType {
        NONE,
        SELF,
        RESPAWN
    }
}
