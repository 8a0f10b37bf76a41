/*
 * Each invocation builds a new plain Item from the farming group's properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemLibraryEmptyBirdNestClosure2 : () -> Item {
    override fun invoke(): Item {
        return Item(ItemGroups.farming.props)
    }
}
