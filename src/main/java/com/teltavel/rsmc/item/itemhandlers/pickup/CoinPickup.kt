package com.teltavel.rsmc.item.itemhandlers.pickup

import com.teltavel.rsmc.data.rsmc
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Coins picked up go into the player's gold pieces pouch. */
object CoinPickup : PickupHandler {
    override fun onPickup(player: Player, stack: ItemStack): Boolean {
        if (stack.m_41619_()) return false
        player.rsmc.addGoldPieces(player, stack.m_41613_())
        stack.m_41764_(0)
        return true
    }
}
