/*
 * Builds a slab on the kit's log properties, tinted with its first colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.library.tint

internal class WoodItemKitSlabClosure2(private val kit: WoodItemKit) : () -> BlockSlab {
    override fun invoke() = BlockSlab(logProps(kit.material, kit.hardness)).tint(kit.colors.first)
}
