/*
 * Builds the rotated "eyes" abyssal block tied to Thieving: stone material, no occlusion, and
 * cutout-mipped rendering, with no item predicate passed to the constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAbyssalRotated
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryAbyssalEyesClosure2 : () -> BlockAbyssalRotated {
    override fun invoke(): BlockAbyssalRotated {
        val settings =
                BlockBehaviour.Properties.of(Material.STONE)
                        .strength(-1F, 10000F)
                        .noOcclusion()

        val block =
                BlockAbyssalRotated(
                        settings,
                        true,
                        "eyes",
                        Skills::THIEVING,
                )

        return block.renderType { RenderType.cutoutMipped() }
    }
}
