/*
 * Supplies a new item built from Props.smithing, tinted with dark gray first and the ebony ore
 * color second.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

internal object ItemLibraryEbonyOreClosure2 : () -> Item {
    override fun invoke(): Item {
        val item = Item(Props.smithing)

        return item.tint(
            Colors.gray.dark,
            Colors.Ore.ebony
        )
    }
}
