/*
 * Builds leaves from the shared LEAVES_PROPERTIES rather than log properties. They are tinted with
 * the kit's second colour and drawn with the cutout-mipped render type.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType

internal class WoodItemKitLeavesClosure2(private val kit: WoodItemKit) : () -> BlockTreeLeaves {
    override fun invoke() = BlockTreeLeaves(LEAVES_PROPERTIES)
        .tint(kit.colors.second)
        .renderType { RenderType.cutoutMipped() }
}
