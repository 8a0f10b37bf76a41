/*
 * Item filter that accepts an item only when no barrows kit lists it among its items.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item

internal object RandomItemsEquippableItemsClosure5 : (Item) -> Boolean {
    override fun invoke(it: Item): Boolean {
        return ItemLibrary.barrows.none { kit -> it in kit.items }
    }
}
