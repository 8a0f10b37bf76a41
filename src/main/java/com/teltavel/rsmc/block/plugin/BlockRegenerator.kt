/*
 * Wraps a BlockRegeneratorScript as a plugin object that can be decoded from data.
 * isPositionPlaced works out the position a break is judged at, asks the script about it and
 * stores that position under the clicked pos. replaceConnectedBlocks reads it back for the same
 * pos, so isPositionPlaced must run first for that pos.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * BlockRegenerator Class
 *
 * Plugin object that delegates block regeneration checks to a script
 */
class BlockRegenerator(
    val script: BlockRegeneratorScript,
    val breakConnected: Boolean = true,
) : PluginObject {
    /**
     * Passes straight through to the script; with the script's default body nothing is recorded.
     */
    fun trackPlacement(
        newState: BlockState,
        oldState: BlockState,
        level: ServerLevel,
        pos: BlockPos,
    ) = script.trackPlacement(newState, oldState, level, pos)

    fun isPositionPlaced(level: Level, player: Player, pos: BlockPos, state: BlockState): Boolean {
        // Without connected breaking, or while the player crouches, only the targeted block counts
        val breakPos =
            if (breakConnected) {
                // When player.m_6047_() returns true the clicked pos is kept; otherwise the script
                // chooses, and its default returns pos unchanged.
                if (player.m_6047_()) pos
                else script.getFurthestPosition(state, level, pos)
            } else pos

        // Remember the resolved position so replaceConnectedBlocks can use it later
        MappedBlockPositions.set(pos, breakPos)

        // The script is asked about the resolved breakPos rather than the clicked pos.
        return script.isPositionPlaced(
            state = state,
            level = level,
            pos = breakPos
        )
    }

    fun replaceConnectedBlocks(level: Level, pos: BlockPos, state: BlockState) {
        MappedBlockPositions.use(pos) { breakPos ->
            script.replaceConnectedBlocks(
                state = state,
                level = level,
                pos = pos,
                breakPos = breakPos
            )
        }
    }

    companion object {
        /**
         * Decodes script as a required field and breakConnected as an optional boolean that falls
         * back to true, the same as the constructor default.
         */
        val CODEC: Codec<BlockRegenerator> = recordCodec {
            it.group(
                BaseScript.codec<BlockRegeneratorScript>().fieldOfFor(BlockRegenerator::script),
                Codec.BOOL.optionalFor(BlockRegenerator::breakConnected, true)
            ).apply(it, ::BlockRegenerator)
        }
    }
}
