/*
 * Builds a compost bin on the kit's log properties, tinted with the first colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.library.tint

internal class WoodItemKitBinClosure2(private val kit: WoodItemKit) : () -> BlockCompostBin {
    override fun invoke() = BlockCompostBin(logProps(kit.material, kit.hardness)).tint(kit.colors.first)
}
