/*
 * Builds the rift block for a rune item kit only when the function is invoked, so creation is
 * deferred until then; the block receives the kit's dimension data.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneRift
import com.teltavel.rsmc.library.renderType

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal class RuneItemKitRiftClosure2(private val kit: RuneItemKit) : () -> BlockRuneRift {

    override fun invoke(): BlockRuneRift {
        // Unbreakable stone block that gives off light
        val props = BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60913_(-1F, 1E4F)
            .m_60955_()
            .m_60953_ { 10 }

        // A new BlockRuneRift is constructed on every call, and the render type is handed over as
        // a lambda rather than evaluated here.
        return BlockRuneRift(
            props,
            kit.dimensionData
        ).renderType { RenderType.m_110457_() }
    }
}
