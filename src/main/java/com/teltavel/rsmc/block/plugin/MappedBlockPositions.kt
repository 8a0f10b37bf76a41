/*
 * Keeps one-shot redirects from a block position to a stored furthest position. use consumes a
 * redirect, or passes the position itself when none is stored.
 */
package com.teltavel.rsmc.block.plugin

import net.minecraft.core.BlockPos

object MappedBlockPositions {

    private val positions: MutableMap<BlockPos, BlockPos> = mutableMapOf()

    fun set(pos: BlockPos, furthest: BlockPos) {
        positions[pos] = furthest
    }

    fun <R> use(pos: BlockPos, consumer: (BlockPos) -> R): R {
        val mapped = positions.remove(pos) ?: pos
        return consumer.invoke(mapped)
    }
}
