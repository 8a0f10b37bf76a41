/*
 * Builds a plain block from the library's shared portal properties.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block

internal object ItemLibraryRuneAltarStoneClosure2 : () -> Block {
    override fun invoke() = Block(ItemLibrary.portalProps)
}
