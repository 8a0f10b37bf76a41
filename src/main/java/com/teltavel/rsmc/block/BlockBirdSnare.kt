/*
 * A low trap block backed by a TrapBlockEntity. When a living entity places it, that entity is
 * passed to the block entity's init, and the shared bird-snare ticker drives the trap. The block
 * entity also decides who may break the snare and whether a similar trap is too close. Placement,
 * breaking and ticking therefore all depend on the same trap data.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TrapBlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A bird snare: set on solid ground away from other snares, it catches a bird for the hunter who set it. */
class BlockBirdSnare(properties: BlockBehaviour.Properties) : Block(properties), EntityBlock {

    override fun m_6402_(level: Level, pos: BlockPos, state: BlockState, entity: LivingEntity?, stack: ItemStack) {
        super.m_6402_(level, pos, state, entity, stack)
        // The placer is recorded only when level.f_46443_ is false and there is an entity;
        // otherwise init is never called.
        if (level.f_46443_ || entity == null) return
        (level.m_7702_(pos) as? TrapBlockEntity)?.init(entity)
    }

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = TrapBlockEntity(pos, state)

    /**
     * With f_46443_ set, no ticker is returned. Otherwise the one birdSnare ticker serves every
     * snare, cast to the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T>? =
        if (level.f_46443_) null else TrapBlockEntity.ServerTicker.birdSnare as BlockEntityTicker<T>

    /** Only the hunter who set the snare can take it down. */
    override fun m_5880_(state: BlockState, player: Player, level: BlockGetter, pos: BlockPos): Float {
        val trap = level.m_7702_(pos) as? TrapBlockEntity
        // A destroy progress of -1 stops that player from breaking it. If no TrapBlockEntity is
        // found, the usual value applies.
        if (trap != null && !trap.isOwner(player)) return -1f
        return super.m_5880_(state, player, level, pos)
    }

    /**
     * The block stays only if the block below has a material that passes m_76333_ and
     * isAwayFromSimilarTraps, given this block to compare against, agrees.
     */
    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos): Boolean =
        level.m_8055_(pos.m_7495_()).m_60767_().m_76333_() && TrapBlockEntity.isAwayFromSimilarTraps(level, pos, this)

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    private companion object {
        val SHAPE: VoxelShape = m_49796_(3.0, 0.0, 3.0, 13.0, 6.0, 13.0)
    }
}
