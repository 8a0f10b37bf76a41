/*
 * Builds the abyssal passage block from stone properties that are unbreakable, resist explosions
 * and do not hide the faces next to them.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAbyssalPassage
import com.teltavel.rsmc.library.renderType
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryAbyssalPassageClosure2 : () -> BlockAbyssalPassage {
    override fun invoke(): BlockAbyssalPassage {
        val settings = BlockBehaviour.Properties.of(Material.STONE)
            .strength(-1F, 10000F)
            .noOcclusion()
        // Cutout-mipped rendering draws transparent texture pixels as holes, and the settings
        // without occlusion let the blocks behind show through them.
        return BlockAbyssalPassage(settings).renderType { RenderType.cutoutMipped() }
    }
}
