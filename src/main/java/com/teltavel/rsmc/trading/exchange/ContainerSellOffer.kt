/*
 * Builds the sell menu from one offer slot, the player inventory and a button slot, and routes the
 * button to ItemExchange. Selling and giving the stack back both return early when
 * `player.f_19853_.f_46443_` is true.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerInventoryBase
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** The item exchange's sell menu: the player puts a stack up and sells it with the button; closing gives it back. */
class ContainerSellOffer(windowId: Int, playerInventory: Inventory) :
    ContainerInventoryBase(ContainerLibrary.sellItemExchange, windowId, playerInventory) {

    val offer = SimpleContainer(1)
    private val buttons = SimpleContainer(1)

    /** What the stack put up fetches, in coins. */
    val offerValue: Int get() = offer.getItem(0).let { it.value * it.count }

    init {
        // Only items with a positive value may go into the offer slot.
        m_38897_(SlotLambda(offer, 0, 44, 35, isItemValid = { it.value > 0 }))
        addPlayerInventory(8, 84)
        m_38897_(SlotButton(buttons, -1, 116, 35) { sell() })
    }

    private fun sell() {
        if (player.f_19853_.f_46443_) return
        val stack = offer.getItem(0)
        if (stack.isEmpty) return
        // offerValue is value times count, so 5 items worth 20 each give 100. It is read before
        // selling because ItemExchange.sell sets the count to 0, after which it would read 0.
        val total = offerValue
        // A false result leaves the stack in the slot and sends a failure message instead.
        if (!ItemExchange.sell(player, stack)) return player.sendRemoteFailure(translate("info.item_exchange.no_value"))
        offer.setItem(0, ItemStack.EMPTY)
        player.sendRemoteStatus(translate("info.item_exchange.sold", total))
    }

    override fun m_6877_(player: Player) {
        super.m_6877_(player)
        if (player.f_19853_.f_46443_) return
        // removeItemNoUpdate empties the slot, so the stack cannot be handed back twice.
        val stack = offer.removeItemNoUpdate(0)
        if (!stack.isEmpty) PlayerInventoryManager(player).addItem(stack)
    }

    override fun m_6875_(player: Player) = true
}
