/*
 * Builds stairs on the kit's log properties, tinted with its first colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.library.tint

internal class WoodItemKitStairsClosure2(private val kit: WoodItemKit) : () -> BlockStairs {
    override fun invoke() = BlockStairs(logProps(kit.material, kit.hardness)).tint(kit.colors.first)
}
