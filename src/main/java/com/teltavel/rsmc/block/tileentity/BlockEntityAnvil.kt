/*
 * Binds the standard grid block entity to the anvil recipe type, container and item, and lets a
 * player advance progress on their own instance data, looked up by game profile id.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.state.BlockState

class BlockEntityAnvil(pos: BlockPos, state: BlockState) : BlockEntityStandardGrid(
    BlockEntityLibrary.anvil,
    pos,
    state,
    RecipeType.ANVIL,
    ContainerLibrary.anvil,
    ItemLibrary.anvil
) {

    fun updateProgress(player: Player, amount: Int): Boolean {
        // Returns false before reading any instance data when the entity has no level.
        val world = level ?: return false
        val id = player.gameProfile.id
        val data = getInstanceData(id)
        return updateInstance(data, world, player, amount)
    }

}
