/*
 * Builds a storage block like the solid one but from translucentStorageProps. It also records
 * render type m_110466_, which ItemColorEvents applies during client setup.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.Block

internal class ItemFactoriesTranslucentStorageBlockClosure(private val color: Int) : () -> Block {
    override fun invoke() = Block(ItemFactories.translucentStorageProps)
        .harvestTool(HarvestTool.Type.PICKAXE)
        .tint(color)
        .renderType { RenderType.m_110466_() }
}
