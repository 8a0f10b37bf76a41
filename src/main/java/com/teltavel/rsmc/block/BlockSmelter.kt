package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import com.teltavel.rsmc.block.tileentity.Tickers
import net.minecraft.world.level.block.state.BlockBehaviour

/** The furnace for smelting ores into bars. */
class BlockSmelter(properties: BlockBehaviour.Properties) :
    BlockUtility<BlockEntitySmelter>(properties, Tickers.smelter, ::BlockEntitySmelter)
