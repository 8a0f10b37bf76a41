/*
 * Opens the sell-offer menu for the player on each main-hand use once level.f_46443_ is false. The
 * shared SellMenu provider gives the screen its translated title. It builds a new
 * ContainerSellOffer over the player's inventory each time a menu opens.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

/** The item exchange desk: opens the menu for putting up items for sale. */
class BlockItemExchange(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS
        if (level.f_46443_) return InteractionResult.SUCCESS
        // NetworkHooks.openGui takes a ServerPlayer, hence the cast. The empty lambda writes no
        // extra data for the menu being opened.
        NetworkHooks.openGui(player as ServerPlayer, SellMenu) { }
        return InteractionResult.CONSUME
    }

    /**
     * One stateless object serves every desk; each opening gets its own ContainerSellOffer.
     */
    private object SellMenu : MenuProvider {
        override fun createMenu(containerId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
            ContainerSellOffer(containerId, inventory)

        override fun getDisplayName(): Component = translate("gui.item_exchange")
    }
}
