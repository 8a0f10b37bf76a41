/*
 * Ties a block to a per-player block entity of type T: the factory builds the entity, the given
 * ticker drives it, and using the block opens the entity's menu through openBlockMenu. The two
 * sides take different paths by f_46443_. Only where it is false is the ticker handed out and the
 * menu opened, while the other side just reports SUCCESS.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityMultiInventory
import com.teltavel.rsmc.block.tileentity.MultiInventoryTicker
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

/** A utility block (smelter, crucible, charming or artisan table) whose menu each player works in on their own. */
open class BlockUtility<T : BlockEntityMultiInventory<*>>(
    properties: BlockBehaviour.Properties,
    private val ticker: MultiInventoryTicker<*, T>,
    private val factory: (BlockPos, BlockState) -> T
) : Block(properties), EntityBlock {

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = factory(pos, state)

    @Suppress("UNCHECKED_CAST")
    override fun <E : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<E>): BlockEntityTicker<E>? =
        if (level.f_46443_) null else ticker as BlockEntityTicker<E>

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Off-hand use is passed on, so only a main-hand use can open the menu.
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS
        if (level.f_46443_) return InteractionResult.SUCCESS
        // FAIL when there is no block entity at pos or it does not provide a menu.
        val menu = level.m_7702_(pos) as? MenuProvider ?: return InteractionResult.FAIL
        openBlockMenu(player, menu, pos)
        return InteractionResult.CONSUME
    }
}

/** Opens the menu of the block entity at [pos]; the client finds the block entity by the position sent along. */
internal fun openBlockMenu(player: Player, menu: MenuProvider, pos: BlockPos) {
    // The cast needs a server player; m_6227_ only gets here after finding f_46443_ false.
    NetworkHooks.openGui(player as ServerPlayer, menu) { it.writeBlockPos(pos) }
}
