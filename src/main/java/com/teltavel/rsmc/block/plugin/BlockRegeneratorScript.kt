/*
 * Defines the hooks a block regeneration script can implement, each with a default that does
 * nothing: nothing is tracked, no position counts as placed, the clicked position is its own
 * furthest position, and no blocks are replaced. Wrapped adapts an InvocableScript by forwarding
 * only replaceConnectedBlocks by name, so for wrapped scripts the other three hooks keep these
 * defaults and isPositionPlaced is always false.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * BlockRegeneratorScript Interface
 *
 * Extends BaseScript with regeneration-specific methods
 */
interface BlockRegeneratorScript : BaseScript {
    fun trackPlacement(
        newState: BlockState,
        oldState: BlockState,
        level: ServerLevel,
        pos: BlockPos
    ) { }

    fun isPositionPlaced(
        state: BlockState,
        level: Level,
        pos: BlockPos
    ): Boolean = false

    fun getFurthestPosition(
        state: BlockState,
        level: Level,
        pos: BlockPos
    ): BlockPos = pos

    fun replaceConnectedBlocks(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        breakPos: BlockPos,
    ) { }

    class Wrapped(override val script: InvocableScript) : BlockRegeneratorScript, WrappedScript {
        override fun replaceConnectedBlocks(state: BlockState, level: Level, pos: BlockPos, breakPos: BlockPos) {
            // The script function is called by the name replaceConnectedBlocks and receives all
            // four arguments as name and value pairs.
            script.invokeWithList("replaceConnectedBlocks") {
                listOf(
                    "level" to level,
                    "pos" to pos,
                    "state" to state,
                    "breakPos" to breakPos
                )
            }
        }
    }
}
