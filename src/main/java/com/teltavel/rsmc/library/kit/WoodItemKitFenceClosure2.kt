/*
 * Builds a fence on the kit's log properties, tinted with its first colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockFence
import com.teltavel.rsmc.library.tint

internal class WoodItemKitFenceClosure2(private val kit: WoodItemKit) : () -> BlockFence {
    override fun invoke() = BlockFence(logProps(kit.material, kit.hardness)).tint(kit.colors.first)
}
