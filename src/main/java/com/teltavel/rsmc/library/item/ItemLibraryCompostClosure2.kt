/*
 * Factory object that builds the compost block from a chained properties builder, then attaches a
 * render type given as a lambda.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockCompost
import com.teltavel.rsmc.library.renderType
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

// Compost
internal object ItemLibraryCompostClosure2: () -> BlockCompost {
    /**
     * Material, sound type and the values 0.5f and 10000f are all set on one properties builder
     * before the block is constructed.
     */
    override fun invoke() = BlockCompost(
        BlockBehaviour.Properties.m_60939_(Material.f_76314_)
            .m_60918_(SoundType.f_56739_)
            .m_60913_(0.5f, 10000f)
    ).renderType { RenderType.m_110463_() }
}
