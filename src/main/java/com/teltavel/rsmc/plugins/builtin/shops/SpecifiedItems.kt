/*
 * A shop script that accepts a stack only when it matches one item from a fixed indexed list. Its
 * CODEC stores that list by item name as a single value.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.trading.ShopScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.MapCodec
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class SpecifiedItems(private val items: IndexedList<Item>) : ShopScript {
    companion object {
        val CODEC: MapCodec<SpecifiedItems> = singleValue(
            indexedList(ITEM_BY_NAME_CODEC),
            ::SpecifiedItems,
            SpecifiedItems::items
        )
    }

    override fun isItemValid(item: ItemStack): Boolean {
        // An empty list makes every stack invalid.
        return items.any(item::m_150930_)
    }
}
