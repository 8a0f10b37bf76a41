package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.block.tileentity.Tickers
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockBehaviour

/** A compost bin: the harder its wood, the more points of compost attributes its compost gets. */
class BlockCompostBin(properties: BlockBehaviour.Properties) :
    BlockUtility<BlockEntityCompostBin>(properties, Tickers.compostBin, ::BlockEntityCompostBin) {

    // A plain block's hardness does not depend on where it stands
    fun getMaxPoints(): Int = (defaultBlockState().m_60800_(null, BlockPos.ZERO) * POINTS_PER_HARDNESS).toInt()

    private companion object {
        // Wood hardness is three times its tier: ten points a tier
        const val POINTS_PER_HARDNESS = 10f / 3f
    }
}
