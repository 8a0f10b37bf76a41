/*
 * Provides one item that stands for a whole item set. The creative tab lists one stack per entry
 * in ItemSets.allItems, each tagged with its set name. The tooltip lines and the display name are
 * read back from that tag through getItemSet.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.plugin.sets.ItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.util.translate
import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level

class ItemItemSet(properties: Properties) : Item(properties) {
    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (m_41389_(group)) {
            items.addAll(ItemSets.allItems.map {
                getItemSet(it)
            })
        }
    }

    override fun m_7373_(
        stack: ItemStack,
        world: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    ) {
        stack.getItemSet()?.items?.forEach {
            tooltip.add("  %s".translate(it.m_41786_()))
        }
    }

    override fun m_7626_(stack: ItemStack): Component {
        // Falls back to the plain item name when the stack has no tag or its name resolves to no
        // set.
        return stack.getItemSet()?.displayName ?: super.m_7626_(stack)
    }

    fun getItemSet(itemSet: ItemSet): ItemStack {
        return stack {
            // This key must stay equal to SET_NAME in ItemItemSetKt, which is private there and
            // used for reading.
            m_128359_("setName", itemSet.name)
        }
    }
}
