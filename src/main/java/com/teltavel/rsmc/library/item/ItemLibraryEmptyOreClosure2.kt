/*
 * Each invocation builds a new BlockEmptyOre from freshly created block properties, then chains
 * harvest-tool, tint and render-type settings onto it before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryEmptyOreClosure2 : () -> BlockEmptyOre {
    override fun invoke(): BlockEmptyOre {
        val properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60913_(1.5f, 1e4f)

        return BlockEmptyOre(properties)
            .harvestTool(HarvestTool.Type.PICKAXE)
            .tint(0xFF_FFFF)
            .renderType { RenderType.m_110457_() }
    }
}
