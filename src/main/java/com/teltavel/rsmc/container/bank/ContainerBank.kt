/*
 * Puts a slot on every bank slot in full rows of nine, with any item allowed, and the player's
 * inventory below; it stays open while the player lives.
 */
package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.ContainerInventoryBase
import com.teltavel.rsmc.container.ContainerLibrary
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot

/** The player's bank: six rows of nine slots above the inventory. */
class ContainerBank(windowId: Int, playerInventory: Inventory, val bank: SimpleContainer) :
    ContainerInventoryBase(ContainerLibrary.bank, windowId, playerInventory) {

    /**
     * Integer division drops a partial row: 58 slots give 6 rows covering 54.
     */
    val rows = bank.containerSize / 9

    init {
        for (index in 0 until rows * 9) {
            m_38897_(Slot(bank, index, 8 + index % 9 * 18, 18 + index / 9 * 18))
        }
        addPlayerInventory(8, 18 + rows * 18 + 14)
    }

    override fun m_6875_(player: Player) = player.isAlive
}
