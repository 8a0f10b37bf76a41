/*
 * Presents a player's main slots and off hand as one InventoryManager. Adding tries the inventory
 * first and can hand the rest to player.drop.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * The main inventory and off hand of a player.
 */
class PlayerInventoryManager(private val player: Player) : InventoryManager {

    private val inventory get() = player.inventory

    val hasEmptySlots: Boolean get() = inventory.freeSlot >= 0

    override fun iterator(): Iterator<ItemStack> = (inventory.items + inventory.offhand).iterator()

    override fun addItem(stack: ItemStack, drop: Boolean): Int {
        inventory.add(stack)
        // inventory.add shrinks the stack by what fitted, so its count here is the remainder. That
        // remainder is returned even when it was dropped.
        val left = stack.count
        if (drop && left > 0) {
            player.drop(stack.copy(), false)
            stack.count = 0
        }
        return left
    }
}
