/*
 * Runs a trader's shop over the InventoryShop found for the entity: 45 goods slots that take and
 * give nothing, then the player's inventory. Clicks on goods slots buy and shift-clicks on the
 * player's slots sell, with the right button moving ten instead of one. Both paths restock the
 * shop for the elapsed game time before acting. Coins are the player's RSMC gold pieces, and a
 * refused trade sends the player a translated failure message.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.decrCount
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack

/**
 * The shop of a trader (entity [entityId]): a click on the goods buys one (ten with the right button),
 * a shift-click on an item of the inventory sells one (ten with the right button), for coins.
 */
class ContainerShop(windowId: Int, playerInventory: Inventory, val entityId: Int) :
    ContainerInventoryBase(ContainerLibrary.shop, windowId, playerInventory) {

    val trader = player.level.getEntity(entityId) as? LivingEntity
    /**
     * Without a trader the menu gets a new InventoryShop, and m_6875_ then returns false.
     */
    val inventory: InventoryShop = trader?.let { EntityShops.findMatchingShop(it, true) } ?: InventoryShop("")

    init {
        inventory.update(player.level.gameTime)
        for (index in 0 until InventoryShop.SIZE) {
            // Nine goods per row from (8, 18): index 10 sits at (26, 36).
            m_38897_(SlotLambda(inventory, index, 8 + index % 9 * 18, 18 + index / 9 * 18, ContainerInventoryBaseNothing, ContainerInventoryBaseNothing))
        }
        addPlayerInventory(8, 122)
    }

    override fun m_150399_(slotId: Int, button: Int, clickType: ClickType, player: Player) {
        val amount = if (button == 1) 10 else 1
        when {
            // Other click types on goods slots are dropped here, so they never reach the default
            // click handling.
            slotId in 0 until InventoryShop.SIZE -> if (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) buy(slotId, amount)
            slotId >= InventoryShop.SIZE && slotId < f_38839_.size && clickType == ClickType.QUICK_MOVE -> sell(slotId, amount)
            else -> super.m_150399_(slotId, button, clickType, player)
        }
        m_38946_()
    }

    private fun buy(slot: Int, amount: Int) {
        inventory.update(player.level.gameTime)
        val goods = inventory.getItem(slot)
        if (goods.isEmpty) return
        // The price is at least 1, which keeps the division below from dividing by zero.
        val price = inventory.shop?.getBuyPrice(goods)?.coerceAtLeast(1) ?: return fail("info.shop.not_for_sale")
        val rsmc = player.rsmc
        // Buys as many as asked, stocked and affordable: asking 10 of 4 goods at price 10 with 25
        // coins buys 2 for 20.
        val count = minOf(amount, goods.count, rsmc.goldPieces / price)
        if (count <= 0) return fail("info.shop.not_enough_coins")
        // Copied before decrCount shrinks the shop's own stack.
        val bought = goods.copy().also { it.count = count }
        inventory.decrCount(slot, count)
        PlayerInventoryManager(player).addItem(bought)
        rsmc.addGoldPieces(player, -price * count)
    }

    private fun sell(slotId: Int, amount: Int) {
        inventory.update(player.level.gameTime)
        val slot = m_38853_(slotId)
        val stack = slot.m_7993_()
        if (stack.isEmpty) return
        val shop = inventory.shop ?: return
        if (!shop.isItemValid(stack)) return fail("info.shop.not_buying")
        // Goods with no sell price are taken for 0 coins.
        val price = shop.getSellPrice(stack) ?: 0
        val target = inventory.findSlotFor(stack) ?: return fail("info.shop.full")
        val count = minOf(amount, stack.count)
        val here = inventory.getItem(target)
        if (here.isEmpty) inventory.setItem(target, stack.copy().also { it.count = count }) else here.grow(count)
        stack.shrink(count)
        slot.m_5852_(if (stack.isEmpty) ItemStack.EMPTY else stack)
        player.rsmc.addGoldPieces(player, price * count)
    }

    private fun fail(key: String) = player.sendRemoteFailure(translate(key))

    override fun m_6875_(player: Player): Boolean {
        val trader = trader ?: return false
        // The trader must be alive and within 8 blocks (64 is 8 squared).
        return trader.isAlive && player.distanceToSqr(trader) <= 64.0
    }
}
