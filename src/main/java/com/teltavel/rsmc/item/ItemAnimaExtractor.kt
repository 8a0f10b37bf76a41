/*
 * Drop cleaner that swaps rune drops for anima stones, for combat drops only; clean returns true
 * only when it changed the event's item list.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import kotlin.math.max

class ItemAnimaExtractor(properties: Properties) : Item(properties), DropCleaner {

    override fun clean(event: CleanDropsEvent): Boolean {
        if (event.context.source != DropSource.COMBAT) {
            return false
        }

        val items = event.items.filter { ItemLibrary.rune.isRune(it.m_41720_()) }
        if (items.isEmpty()) {
            return false
        }

        val animaStone = ItemLibrary.animaStone
        // Example: 7 runes give 7 / 2 = 3, times animaStonesRequired; a single rune gives 0,
        // raised to 1. Runes with no matching kit yield no stones.
        val newItems = items.mapNotNull { dropped ->
            val item = dropped.m_41720_()
            ItemLibrary.rune.firstOrNull { it.rune == item }?.let { kit ->
                animaStone.stack(max(dropped.m_41613_() / 2, 1) * kit.animaStonesRequired)
            }
        }

        // Removal covers every filtered rune, including those that yielded no stones.
        event.items.removeAll(items)
        event.items.addAll(newItems)

        return true
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
