package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.item.DropCleaner
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraftforge.eventbus.api.SubscribeEvent

object DropCleanerEventHandler {
    /** Lets each kind of drop cleaner carried by the player clean the drops once; a cleaner that acted loses a charge. */
    @SubscribeEvent
    fun onCleanDrops(event: CleanDropsEvent) {
        val player = event.entityLiving as? Player ?: return
        val inventory = player.inventory
        val used = mutableSetOf<Item>()
        for (slot in 0 until inventory.containerSize) {
            val stack = inventory.getItem(slot)
            val cleaner = stack.item as? DropCleaner ?: continue
            if (!used.add(stack.item)) continue
            if (cleaner.clean(event)) stack.hurtAndBreak(1, player) {}
        }
    }
}
