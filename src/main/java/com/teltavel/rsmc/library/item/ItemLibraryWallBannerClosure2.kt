/*
 * Builds a wall banner block from properties that are created anew on each call, unlike the portal
 * and utility blocks, which take the library's shared property sets.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.WallBannerBlock
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

// Made like the standing banner
internal object ItemLibraryWallBannerClosure2 : () -> WallBannerBlock {
    override fun invoke() = WallBannerBlock(
        BlockBehaviour.Properties.m_60939_(Material.f_76320_)
            .m_60910_()
            .m_60978_(1f)
            .m_60918_(SoundType.f_56736_)
    )
}
