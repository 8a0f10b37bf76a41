/*
 * Builds the sapling from the shared SAPLING_PROPERTIES, tinted with both kit colours, the first
 * and then the second, and given its own render type.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType

// The sapling grows into the kit's tree
internal class WoodItemKitSaplingClosure2(private val kit: WoodItemKit) : () -> BlockSapling {
    override fun invoke() = BlockSapling(SAPLING_PROPERTIES, kit)
        .tint(kit.colors.first, kit.colors.second)
        .renderType { RenderType.m_110457_() }
}
