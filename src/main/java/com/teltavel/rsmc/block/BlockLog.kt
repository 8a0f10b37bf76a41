/*
 * Pillar block that hands its per-tick display work to a supplied BlockAnimateTick, calls
 * replaceCompost from both of the removal paths it overrides, and can become a stripped variant
 * when a tool acts on it. The stripped block comes in as a function, so it is only looked up at
 * the moment a tool is used.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.ToolAction

class BlockLog(
    properties: Properties,
    private val particles: BlockAnimateTick,
    private val strippedBlock: (() -> Block?)? = null
) : RotatedPillarBlock(properties) {

    @Override
    override fun m_7100_(state: BlockState, level: Level, pos: BlockPos, random: Random) {
        this.particles.animateTick(state, level, pos, random)
    }

    @Override
    override fun m_8101_(state: BlockState, level: ServerLevel, pos: BlockPos, stack: ItemStack) {
        // Only the level and position go to replaceCompost; the state and stack are not used.
        replaceCompost(level, pos)
    }

    @Override
    override fun m_6810_(oldState: BlockState, level: Level, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        // replaceCompost runs before the parent's handling of the state change, so it sees the
        // level before that handling.
        replaceCompost(level, pos)
        super.m_6810_(oldState, level, pos, newState, isMoving)
    }

    @Override
    override fun getToolModifiedState(state: BlockState, context: UseOnContext, toolAction: ToolAction, simulate: Boolean): BlockState? {
        // Returns null, leaving the block as it is, when no strippedBlock was given or it yields
        // null; otherwise the stripped block's default state takes the current f_55923_ value, so
        // an X on the original carries over as X.
        return this.strippedBlock?.invoke()?.m_49966_()?.m_61124_(
            RotatedPillarBlock.f_55923_,
            (state[RotatedPillarBlock.f_55923_])
        )
    }
}
