/*
 * A sapling that stays only on one of two blocks below it, Blocks.f_50493_ or f_50440_. On each
 * m_7455_ call it hands growth to the kit's blockGenerator. There is no growth stage or chance
 * here, so every call that finds valid soil generates the tree.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.WoodItemKit
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A sapling of a kit's tree: on dirt or grass it grows (on random ticks) into the kit's tree. */
class BlockSapling(properties: BlockBehaviour.Properties, private val kit: WoodItemKit) : Block(properties) {

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos): Boolean {
        val soil = level.m_8055_(pos.m_7495_())
        return soil.m_60713_(Blocks.f_50493_) || soil.m_60713_(Blocks.f_50440_)
    }

    override fun m_7455_(state: BlockState, level: ServerLevel, pos: BlockPos, random: Random) {
        // The soil is checked again because the block below may have changed since placement;
        // without this check a tree could grow on any block.
        if (!m_7898_(state, level, pos)) return
        kit.blockGenerator.generate(level, random, pos)
    }

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    private companion object {
        val SHAPE: VoxelShape = m_49796_(2.0, 0.0, 2.0, 14.0, 12.0, 14.0)
    }
}
