/*
 * Supplies a new plain Item built from Props.magic on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

internal object ItemLibraryEctoplasmClosure2 : () -> Item {
    override fun invoke(): Item {
        return Item(Props.magic)
    }
}
