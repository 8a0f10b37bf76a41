/*
 * Creates the obscure talisman as a drop-rolling item with runecrafting group properties and the
 * string item.talisman.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.DropRollingItem
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryObscureTalismanClosure2 : () -> DropRollingItem {
    override fun invoke(): DropRollingItem {
        return DropRollingItem(
            ItemGroups.runecrafting.props,
            "item.talisman"
        )
    }
}
