/*
 * Builds a plain Item, with no behaviour of its own, from properties.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

internal object ItemFunctionsPileClosure : (Item.Properties) -> Item {
    override fun invoke(properties: Item.Properties) = Item(properties)
}
