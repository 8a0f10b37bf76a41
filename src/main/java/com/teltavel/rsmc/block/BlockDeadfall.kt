/*
 * Implements a directional trap whose block state stores its facing. On the server, placement
 * fills the neighbour it faces with f_50375_ and hands the placer to its trap block entity.
 * m_6786_ resets that neighbour, but only if it still holds f_50375_. Non-owners get a break value
 * of -1, and only the server gets a ticker. The trap stays only over suitable ground, facing a
 * suitable neighbour and away from similar traps.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TrapBlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties

class BlockDeadfall(properties: BlockBehaviour.Properties) : Block(properties), EntityBlock {
    init {
        // Facing defaults to NORTH; m_5573_ replaces it with the direction taken from the
        // placement context.
        m_49959_(
            f_49792_.m_61090_()
                .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH)
        )
    }

    /**
     * f_61374_ must be registered here, since the default state, placement and fill all set or
     * read it.
     */
    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.m_61104_(BlockStateProperties.f_61374_)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState? {
        return m_49966_()
            .m_61124_(BlockStateProperties.f_61374_, context.m_8125_())
    }

    override fun m_6402_(
        level: Level,
        pos: BlockPos,
        state: BlockState,
        entity: LivingEntity?,
        stack: ItemStack
    ) {
        super.m_6402_(level, pos, state, entity, stack)
        // Only the server changes the neighbour and records the owner.
        if (level.f_46443_) return

        val up = Blocks.f_50375_.m_49966_()

        // Block the space in front of the trap
        fill(level, pos, state, up, null)

        // With no living placer, init is never called on the trap entity.
        entity?.let {
            (level.m_7702_(pos) as? TrapBlockEntity)?.init(entity)
        }
    }

    override fun m_6786_(
        level: LevelAccessor,
        pos: BlockPos,
        state: BlockState
    ) {
        super.m_6786_(level, pos, state)
        // Passing f_50375_ as toReplace leaves that spot alone if something else has been put
        // there since.
        if (level.m_5776_()) return

        val down = Blocks.f_50016_.m_49966_()

        // Clear the barrier left in front of the trap
        fill(level, pos, state, down, Blocks.f_50375_)
    }

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = TrapBlockEntity(pos, state)

    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> m_142354_(
        world: Level,
        state: BlockState,
        type: BlockEntityType<T>
    ): BlockEntityTicker<T>? = if (!world.f_46443_) {
        // The same deadfall ticker is returned whatever entity type is asked for, hence the
        // unchecked cast.
        TrapBlockEntity.ServerTicker.deadfall as BlockEntityTicker<T>
    } else {
        null
    }


    override fun m_5880_(
        state: BlockState,
        player: Player,
        level: BlockGetter,
        pos: BlockPos
    ): Float {
        (level.m_7702_(pos) as? TrapBlockEntity)?.let {
            // Non-owners get -1 in place of the normal value; with no trap entity present, the
            // normal value applies to everyone.
            if (!it.isOwner(player)) return -1f
        }
        return super.m_5880_(state, player, level, pos)
    }

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos): Boolean {
        // Three tests run in order: the block below, then the block one step along facing, then
        // spacing from other traps of this block.
        if (!level.m_8055_(pos.m_7495_()).m_60767_().m_76333_())  return false

        val facing = state.m_61143_(BlockStateProperties.f_61374_)

        val other = level.m_8055_(pos.m_142300_(facing))

        if (!other.m_60767_().m_76336_()) return false

        return TrapBlockEntity.isAwayFromSimilarTraps(level, pos, this)
    }

    companion object {
        /**
         * Changes the block one step from pos in the state's facing direction, setting it to
         * replaceWith with flag 3. A null toReplace replaces whatever is there; otherwise only
         * that block is replaced.
         */
        private fun fill(
            level: LevelAccessor,
            pos: BlockPos,
            state: BlockState,
            replaceWith: BlockState,
            toReplace: Block?
        ) {
            val facing = state.m_61143_(BlockStateProperties.f_61374_)
            val other = pos.m_142300_(facing)

            if (toReplace == null || level.m_8055_(other).m_60734_() == toReplace) {
                level.m_7731_(other, replaceWith, 3)
            }
        }
    }
}
