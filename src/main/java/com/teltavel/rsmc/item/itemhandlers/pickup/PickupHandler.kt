package com.teltavel.rsmc.item.itemhandlers.pickup

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Takes an item a player picks up instead of the inventory; returns true when it took the stack. */
interface PickupHandler {
    fun onPickup(player: Player, stack: ItemStack): Boolean
}
