/*
 * Supplies a farming-group seed pile whose concrete type is DropRollingItem, tinted base yellow.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.DropRollingItem
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryHandfulOfSeedsClosure2 : () -> DropRollingItem {
    override fun invoke(): DropRollingItem {
        // pile hands its props to this lambda, which builds the DropRollingItem keyed by
        // "item.seed".
        val item = pile(ItemGroups.farming) { props -> DropRollingItem(props, "item.seed") }

        return item.tint(
            Colors.yellow.base
        )
    }
}
