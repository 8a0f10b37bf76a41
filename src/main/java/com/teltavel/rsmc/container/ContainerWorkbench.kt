package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityWorkbench
import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.world.entity.player.Inventory

/**
 * The workbench: a grid of materials and nails, the material to build with and a stack as many as the room is wide
 * (beside the grid), the prefab they make out.
 */
class ContainerWorkbench(windowId: Int, playerInventory: Inventory, val handler: BlockEntityWorkbench) :
    ContainerBlockEntity(ContainerLibrary.workbench, windowId, playerInventory, handler) {

    private val data = handler.getInstanceData(player)

    init {
        val container = data.container
        val update = { handler.updateRecipe(player) }
        val grid = BlockEntityWorkbench.GRID
        for (index in 0 until grid * grid) {
            m_38897_(SlotLambda(container, index, 8 + index % grid * 18, 18 + index / grid * 18, onChanged = update))
        }
        m_38897_(SlotLambda(container, BlockEntityWorkbench.MATERIAL, SIDE_X, 18, onChanged = update))
        addOutputSlot(container, BlockEntityWorkbench.OUTPUT, SIDE_X, 72)
        m_38897_(SlotLambda(container, BlockEntityWorkbench.WIDTH, SIDE_X, 126, onChanged = update))
        addPlayerInventory(8, INVENTORY_Y)
    }

    /** The progress of the prefab, from 0 to 1. */
    val progressFloat: Float
        get() = progressOf(data.progress, data.requiredProgress)

    companion object {
        const val SIDE_X = 152
        const val INVENTORY_Y = 18 + BlockEntityWorkbench.GRID * 18 + 14
    }
}
