/*
 * Binds the shared standard grid block entity to artisan recipes, the artisan menu and the artisan
 * table item, under the artisan table's entity type.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

class BlockEntityArtisanTable(pos: BlockPos, state: BlockState) : BlockEntityStandardGrid(
    BlockEntityLibrary.artisanTable,
    pos,
    state,
    RecipeType.ARTISAN,
    ContainerLibrary.artisan,
    ItemLibrary.artisanTable
)
