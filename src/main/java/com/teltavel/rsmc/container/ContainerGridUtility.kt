package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityStandardGrid
import com.teltavel.rsmc.container.slots.SlotLambda
import kotlin.math.sqrt
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.level.block.Block

/**
 * The crafting grid of a utility block (smelter, anvil, artisan table): the grid of the player's items
 * and the result it makes, shown in the last slot.
 */
class ContainerGridUtility(
    menuType: MenuType<*>,
    windowId: Int,
    playerInventory: Inventory,
    val handler: BlockEntityStandardGrid,
    private val block: Block,
) : ContainerInventoryBase(menuType, windowId, playerInventory) {

    private val data = handler.getInstanceData(player)

    /** The width (and height) of the grid. */
    val gridSize: Int = sqrt((data.container.containerSize - 1).toDouble()).toInt()

    init {
        val container = data.container
        val update = { handler.updateRecipe(player) }
        val offset = (MAX_GRID - gridSize) * 9
        for (row in 0 until gridSize) {
            for (column in 0 until gridSize) {
                m_38897_(SlotLambda(container, row * gridSize + column, GRID_X + offset + column * 18, GRID_Y + offset + row * 18, onChanged = update))
            }
        }
        addOutputSlot(container, gridSize * gridSize, OUTPUT_X, GRID_Y + MAX_GRID * 9 - 9)
        addPlayerInventory(8, INVENTORY_Y)
    }

    /** The progress of the current recipe, from 0 to 1. */
    val progressFloat: Float
        get() = progressOf(data.progress, data.requiredProgress)

    override fun m_6875_(player: Player) = player.isNear(handler.blockPos, block)

    companion object {
        const val MAX_GRID = 6
        const val GRID_X = 8
        const val GRID_Y = 18
        const val OUTPUT_X = 144
        const val INVENTORY_Y = GRID_Y + MAX_GRID * 18 + 14
    }
}
