/*
 * Contract for finding the furthest position reachable from a starting block of a given state.
 */
package com.teltavel.rsmc.block.plugin.positioning

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

interface PositionFinder {
    fun getFurthestPosition(state: BlockState, level: Level, originalPos: BlockPos): BlockPos
}
