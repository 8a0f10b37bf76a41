/*
 * Builds an unbreakable rotated abyssal block that is tied to the agility skill under the name
 * "gap".
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAbyssalRotated
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryAbyssalGapClosure2 : () -> BlockAbyssalRotated {
    override fun invoke(): BlockAbyssalRotated {
        // A hardness of -1 means mining can never break the block, and the resistance of 10000
        // keeps explosions from breaking it.
        val settings = BlockBehaviour.Properties.of(Material.STONE)
            .strength(-1F, 10000F)
            .noOcclusion()
        return BlockAbyssalRotated(settings, true, "gap", Skills::AGILITY)
            .renderType(ItemLibraryAbyssalGapClosure2x2)
    }
}
