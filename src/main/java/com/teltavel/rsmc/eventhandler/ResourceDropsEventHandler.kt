/*
 * When drops from a resource source are cleaned for a player, spends carried resource spirits to
 * duplicate the matching drops. A drop counts when its item has a spirit provider. It gains one
 * extra item for every spiritsRequired spirits, up to the drop's own count, and all drops share
 * one spirit balance in list order. The total spent is taken from the inventory once, at the end.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import net.minecraft.world.entity.player.Player
import net.minecraftforge.eventbus.api.SubscribeEvent

object ResourceDropsEventHandler {

    @SubscribeEvent
    fun onCleanDrops(event: CleanDropsEvent) {
        if (event.context.source != DropSource.RESOURCE) {
            return
        }
        val player = event.entityLiving as? Player ?: return
        val inv = PlayerInventoryManager(player)
        val items = event.items
        // Keys each provider by its resource item; with associateBy, the last provider wins when
        // two share an item.
        val resources = ItemLibrary.resourceSpiritProviders.associateBy { it.resourceItem.asItem() }
        // Copied into a separate list first, because the loop below appends new stacks to items.
        val targetItems = items.filter { resources.containsKey(it.item) }
        if (targetItems.isEmpty()) {
            return
        }
        val spirit = ItemLibrary.resourceSpirit
        val total = inv.getCount(spirit)
        var remaining = total
        // Each carried spirit batch doubles up matching resource drops
        for (target in targetItems) {
            val provider = resources[target.item] ?: continue
            val required = provider.spiritsRequired
            if (required <= 0) {
                continue
            }
            // Example: with 7 spirits left and 3 required, usable is 2, so a drop of 5 gains 2
            // items and 1 spirit remains.
            val usable = remaining / required
            if (usable < 1) {
                continue
            }
            val amount = minOf(target.count, usable)
            val item = target.item
            items.addAll(item.getStacks(amount))
            remaining -= amount * required
            // When some spirits remain but fewer than required, the loop continues and later
            // targets are skipped at the usable check.
            if (remaining == 0) {
                break
            }
        }
        // The amount consumed equals the sum of amount times required over all duplicated drops.
        val used = total - remaining
        inv.consumeItem(spirit, used)
    }
}
