/*
 * Creates the altar ruins block for a rune item kit on demand, from the shared
 * RUNE_ALTAR_RUINS_PROPERTIES, the kit itself, its dimension data and its color as tint.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint

import net.minecraft.client.renderer.RenderType

internal class RuneItemKitRuinsClosure2(private val kit: RuneItemKit) : () -> BlockRuneAltarRuins {

    override fun invoke(): BlockRuneAltarRuins {
        return BlockRuneAltarRuins(
            RuneItemKit.RUNE_ALTAR_RUINS_PROPERTIES,
            kit,
            kit.dimensionData
        ).tint(kit.color).renderType { RenderType.m_110466_() }
    }
}
