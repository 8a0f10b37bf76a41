/*
 * Exposes a Minecraft player to scripts by forwarding slot, inventory, messaging and spawn calls
 * to the game. Each inventory call builds a fresh PlayerInventoryManager around the player, so no
 * inventory state is kept between calls, and add or consume results at or below zero count as
 * success.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.inventory.hasItem
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.world.getSpawn
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class PlayerWrapper(val player: Player) : LivingWrapper(player) {
    override val tags: Array<String> = arrayOf("entity", "living", "player")

    override fun getItemInSlot(slot: Int): ItemWrapper {
        val stack = player.inventory.getItem(slot)
        return ItemWrapper(stack)
    }

    override fun setItemInSlot(slot: Int, stack: ItemWrapper) {
        player.inventory.setItem(slot, stack.stack)
    }

    override fun hasItem(wrapper: ItemWrapper): Boolean {
        return PlayerInventoryManager(player).hasItem(wrapper.stack)
    }

    override fun getItemCount(wrapper: ItemWrapper): Int {
        return PlayerInventoryManager(player).getCount(wrapper.stack)
    }

    /**
     * Every stack is attempted, because map runs over all items before the check; the result is
     * true only when each add returns zero or less.
     */
    override fun giveItems(items: Iterable<ItemStack>): Boolean {
        val results = PlayerInventoryManager(player)
            .run {
                items.map { addItem(it) }
            }
        return results.all { it <= 0 }
    }

    override fun giveItem(wrapper: ItemWrapper): Int {
        return PlayerInventoryManager(player).addItem(wrapper.stack)
    }

    /**
     * Always consumes one, and reduces the raw result to a boolean.
     */
    override fun consumeItem(wrapper: ItemWrapper): Boolean {
        return PlayerInventoryManager(player).consumeItem(wrapper.stack, 1) <= 0
    }

    override fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int {
        return PlayerInventoryManager(player).consumeItem(wrapper.stack, amt)
    }

    override fun sendMessage(msg: String) {
        player.displayClientMessage(text(msg), false)
    }

    override fun getSpawn(): IntArray {
        // Uses the respawn position of a ServerPlayer that has one; any other player falls back to
        // the level spawn.
        val spawn: net.minecraft.core.BlockPos = (player as? net.minecraft.server.level.ServerPlayer)?.respawnPosition?.let {
            it
        } ?: player.level.getSpawn()


        return intArrayOf(spawn.x, spawn.y, spawn.z)
    }

}
