/*
 * Sets up the smelter's block entity by passing the grid base class its smelter entity type,
 * recipe type, container and block, so all its behaviour is inherited.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState

/**
 * The smelter entry from ItemLibrary is cast to Block, which throws ClassCastException on
 * construction if that object is not a Block.
 */
class BlockEntitySmelter(pos: BlockPos, state: BlockState) : BlockEntityStandardGrid(
    BlockEntityLibrary.smelter,
    pos, state,
    RecipeType.SMELTER,
    ContainerLibrary.smelter,
    ItemLibrary.smelter as Block
)
