/*
 * Builds a plain fletching item and passes it through tint with the colour fixed at construction.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal class ItemLibraryFeatherClosure(private val color: Int) : () -> Item {
    override fun invoke() = Item(Props.fletching).tint(color)
}
