/*
 * Creates the nail item as a pile in the smithing group, then tints it with the iron metal color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal object ItemLibraryNailClosure2 : () -> Item {
    override fun invoke(): Item {
        return pile(
            ItemGroups.smithing,
        ).tint(Colors.Metal.iron)
    }
}
