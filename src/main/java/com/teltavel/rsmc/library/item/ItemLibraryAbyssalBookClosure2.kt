/*
 * Creates the abyssal book item from the runecrafting item group's properties, limited to one item
 * per stack.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAbyssalBook
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryAbyssalBookClosure2 : () -> ItemAbyssalBook {
    override fun invoke(): ItemAbyssalBook {
        val settings =
                ItemGroups.runecrafting.props
                        .stacksTo(1)

        return ItemAbyssalBook(settings)
    }
}
