/*
 * Supplies a plain item in the special tab that has no behaviour of its own.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

internal object ItemLibraryResourceSpiritClosure2 : () -> Item {
    override fun invoke() = Item(ItemGroups.special.props)
}
