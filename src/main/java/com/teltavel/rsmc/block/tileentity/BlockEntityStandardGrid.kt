/*
 * Provides a base block entity for grid crafting stations, where each player's data is a square
 * recipe grid plus one output slot. The grid side length can be set, is saved with the block, and
 * is used whenever getData builds new data. Recipe lookup and progress are handed to
 * RecipeManagerMultiInventoryData, and subclasses supply only the recipe type, menu type and
 * block. Each public update marks the entity changed so the new state is saved.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerGridUtility
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.getIntOrNull
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

abstract class BlockEntityStandardGrid(
    blockEntityType: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState,
    private val recipeType: RecipeType,
    private val menuType: MenuType<*>,
    private val block: Block
) : BlockEntityMultiInventory<RecipeManagerMultiInventoryData>(blockEntityType, pos, state), MenuProvider {

    /**
     * Side length of the grid; the setter clamps values, so 0 becomes 1 and 9 becomes 6.
     */
    var gridSize = 3
        set(value) {
            field = value.coerceIn(1, 6)
        }

    override fun saveAdditional(tag: CompoundTag) {
        tag.putInt(KEY_GRID_SIZE, gridSize)
        super.saveAdditional(tag)
    }

    override fun load(tag: CompoundTag) {
        // Falls back to 3 when the tag has no stored size, and a stored value is clamped by the
        // setter as well. It is read before super.load runs.
        gridSize = tag.getIntOrNull(KEY_GRID_SIZE) ?: 3
        super.load(tag)
    }

    final override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerGridUtility(menuType, windowID, pInv, this, block)
    }

    final override fun getDisplayName(): Component {
        return block.name
    }

    fun updateRecipe(player: Player) {
        val uuid = player.uuid
        getInstanceData(uuid).updateRecipe(player)
        setChanged()
    }

    /**
     * Data created here keeps the gridSize in effect at that moment, e.g. 3 gives 9 grid slots
     * plus one output slot.
     */
    final override fun getData() = RecipeManagerMultiInventoryData(gridSize, recipeType)

    final override fun updateInstance(
        data: RecipeManagerMultiInventoryData,
        world: Level,
        player: Player,
        amount: Int
    ): Boolean {
        // There is no fire or other block check here, and setChanged runs even when no progress
        // was made.
        val result = data.updateInstance(player, amount)
        setChanged()
        return result
    }

    companion object {
        private const val KEY_GRID_SIZE = "gridSize"
    }
}
