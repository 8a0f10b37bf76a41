/*
 * Factory for a plain item built with the shared fletching properties.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

internal object ItemLibraryCrossbowStockClosure2: () -> Item {
    override fun invoke() = Item(Props.fletching)
}
