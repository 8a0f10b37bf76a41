/*
 * Builds the "boil" abyssal block: a wood-material BlockAbyssal tied to Firemaking, with no
 * occlusion, rendered with the cutout-mipped render type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAbyssal
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryAbyssalBoilClosure2 : () -> BlockAbyssal {
    override fun invoke(): BlockAbyssal {
        val settings =
                BlockBehaviour.Properties.of(Material.WOOD)
                        .strength(-1F, 10000F)
                        .noOcclusion()

        val block =
                BlockAbyssal(
                        settings,
                        true,
                        "boil",
                        Skills::FIREMAKING,
                        { it.item === ItemLibrary.tinderbox || it.item === ItemLibrary.infernoAdze }
                )

        return block.renderType { RenderType.cutoutMipped() }
    }
}
