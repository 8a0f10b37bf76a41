/*
 * Each invocation returns whatever Item pile builds for the fletching item group.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemLibraryHeadlessArrowClosure2 : () -> Item {
    override fun invoke(): Item {
        return pile(ItemGroups.fletching)
    }
}
