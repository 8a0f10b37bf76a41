/*
 * Builds a fence gate on the kit's log properties, tinted with the first colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockFenceGate
import com.teltavel.rsmc.library.tint

internal class WoodItemKitFenceGateClosure2(private val kit: WoodItemKit) : () -> BlockFenceGate {
    override fun invoke() = BlockFenceGate(logProps(kit.material, kit.hardness)).tint(kit.colors.first)
}
