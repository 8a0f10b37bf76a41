/*
 * The anvil owns a BlockEntityAnvil and sends each main-hand use to it. A hammer strike advances
 * the work through updateProgress, and any other use opens the anvil's menu with openBlockMenu.
 * The strength of each strike grows with the hammer's harvestLevel.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import com.teltavel.rsmc.item.ItemHammer
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/**
 * The smithing anvil: its menu holds each player's metal; the work is done by striking the anvil with a hammer,
 * the better the hammer the more each strike does.
 */
class BlockAnvil(properties: BlockBehaviour.Properties) : Block(properties), EntityBlock {

    override fun m_142194_(pos: BlockPos, state: BlockState) = BlockEntityAnvil(pos, state)

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS
        if (level.f_46443_) return InteractionResult.SUCCESS
        // If there is no BlockEntityAnvil at this position, the use ends with FAIL and no menu
        // opens.
        val anvil = level.m_7702_(pos) as? BlockEntityAnvil ?: return InteractionResult.FAIL

        val hammer = player.m_21120_(hand).item as? ItemHammer
        // A use counts as a strike only if a hammer is in hand, the player is not crouching and
        // updateProgress returns true. Strength is harvestLevel + 1, so a level 0 hammer still
        // does 1. Crouching with a hammer, or a strike that updateProgress refuses, falls through
        // to the menu.
        if (hammer != null && !player.isShiftKeyDown && anvil.updateProgress(player, hammer.harvestLevel + 1)) {
            return InteractionResult.SUCCESS
        }
        openBlockMenu(player, anvil, pos)
        return InteractionResult.CONSUME
    }

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    private companion object {
        val SHAPE: VoxelShape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)
    }
}
