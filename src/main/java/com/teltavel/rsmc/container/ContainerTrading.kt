/*
 * Drives one player's side of a two-player trade, where each side has its own InventoryTrading.
 * Your offer is editable on the left and the partner's is read-only on the right. Any change to
 * your slots clears both acceptance flags, so both must accept again. The exchange and the refund
 * on close run only on the server and mark both offers closed, which stops either from running
 * twice. closeBoth then shuts the partner's matching menu.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player

/**
 * A trade between two players: each puts their offer on the left, sees the other's on the right, and accepts.
 * When both accepted the offers change hands; a change of an offer takes both acceptances back. Closing the menu
 * calls the trade off for both: each gets their offer back.
 */
class ContainerTrading(
    windowId: Int,
    playerInventory: Inventory,
    val yourOffer: InventoryTrading,
    val theirOffer: InventoryTrading,
) : ContainerInventoryBase(ContainerLibrary.trading, windowId, playerInventory) {

    private val buttons = SimpleContainer(1)

    init {
        for (index in 0 until InventoryTrading.SIZE) {
            val x = index % 4 * 18
            val y = 18 + index / 4 * 18
            // Four slots per row; your offer starts at x 8, theirs at x 98.
            m_38897_(SlotLambda(yourOffer, index, 8 + x, y, onChanged = ::offerChanged))
            addOutputSlot(theirOffer, index, 98 + x, y)
        }
        addPlayerInventory(8, 84)
        m_38897_(SlotButton(buttons, -1, 80, 62) { accept() })
    }

    private fun offerChanged() {
        yourOffer.accepted = false
        theirOffer.accepted = false
    }

    private fun accept() {
        if (yourOffer.closed) return
        yourOffer.accepted = !yourOffer.accepted
        // A first acceptance only sets the flag: the swap waits for the partner's, and the client
        // side stops here.
        if (!yourOffer.accepted || !theirOffer.accepted || player.level.isClientSide) return
        give(yourOffer, theirOffer.player)
        give(theirOffer, yourOffer.player)
        // Closed before any menu shuts, so m_6877_ hands nothing back afterwards.
        yourOffer.closed = true
        theirOffer.closed = true
        yourOffer.player.sendRemoteStatus(translate("info.player.trade.complete"))
        theirOffer.player.sendRemoteStatus(translate("info.player.trade.complete"))
        closeBoth()
        player.closeContainer()
    }

    private fun give(offer: InventoryTrading, to: Player) {
        val manager = PlayerInventoryManager(to)
        for (index in 0 until offer.containerSize) {
            // Each slot is emptied as its stack is handed over, so an offer is given only once.
            val stack = offer.removeItemNoUpdate(index)
            if (!stack.isEmpty) manager.addItem(stack)
        }
        offer.setChanged()
    }

    // Closes the trading menus still open on these offers
    private fun closeBoth() {
        for (offer in listOf(yourOffer, theirOffer)) {
            val menu = offer.player.f_36096_
            // This menu is skipped; it is already closing or is closed by the caller.
            if (menu is ContainerTrading && menu.yourOffer === offer && menu !== this) offer.player.closeContainer()
        }
    }

    override fun m_6877_(player: Player) {
        super.m_6877_(player)
        // The partner's close, and a close after a finished trade, find the offers closed and
        // return nothing.
        if (player.level.isClientSide || yourOffer.closed) return
        yourOffer.closed = true
        theirOffer.closed = true
        give(yourOffer, yourOffer.player)
        give(theirOffer, theirOffer.player)
        theirOffer.player.sendRemoteStatus(translate("info.player.trade.cancelled"))
        closeBoth()
    }

    override fun m_6875_(player: Player) =
        !yourOffer.closed && theirOffer.player.isAlive && player.distanceToSqr(theirOffer.player) <= 64.0
}
