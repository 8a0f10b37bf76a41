/*
 * Builds the abyssal tendrils block, which is unbreakable and does not occlude, ties it to
 * woodcutting under the name "tendrils" and draws it with cutout-mipped rendering.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAbyssal
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.common.ToolActions

// Cleared with a tool that can AXE through it
internal object ItemLibraryAbyssalTendrilsClosure2 : () -> BlockAbyssal {
    override fun invoke(): BlockAbyssal {
        val settings = BlockBehaviour.Properties.of(Material.WOOD)
            .strength(-1F, 10000F)
            .noOcclusion()
        // The last argument tests the held stack: it passes only when the stack's item answers
        // true for the AXE_DIG tool action, so any item that supports that action qualifies, not
        // only vanilla axes.
        val block = BlockAbyssal(
            settings,
            true,
            "tendrils",
            Skills::WOODCUTTING,
            { it.item.canPerformAction(it, ToolActions.AXE_DIG) }
        )
        return block.renderType { RenderType.cutoutMipped() }
    }
}
