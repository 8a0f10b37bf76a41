package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CleanDropsEvent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item

/**
 * Recycles the equipment dropped in combat (items made of resources) into its value,
 * added to the holder's gold pieces.
 */
class ItemRecycler(properties: Properties) : Item(properties), DropCleaner {

    override fun clean(event: CleanDropsEvent): Boolean {
        if (event.context.source != DropSource.COMBAT) return false
        val player = event.entityLiving as? Player ?: return false

        val recycled = event.items.filter { it.m_41720_().requiredResources != null && it.stackValue > 0 }
        if (recycled.isEmpty()) return false

        event.items.removeAll(recycled)
        player.rsmc.addGoldPieces(player, recycled.sumOf { it.stackValue })
        return true
    }
}
