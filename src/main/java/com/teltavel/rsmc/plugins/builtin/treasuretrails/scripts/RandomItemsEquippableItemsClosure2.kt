/*
 * Predicate that accepts an item only when it is absent from ItemLibrary.thirdAge.items.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.Item

internal object RandomItemsEquippableItemsClosure2 : (Item) -> Boolean {
    override fun invoke(it: Item): Boolean {
        return it !in ItemLibrary.thirdAge.items
    }
}
