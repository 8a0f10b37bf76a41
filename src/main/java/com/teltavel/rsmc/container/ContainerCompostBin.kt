package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/** The compost bin: the matter to compost and a bucket in, the bucket of compost out. */
class ContainerCompostBin(windowId: Int, playerInventory: Inventory, val handler: BlockEntityCompostBin) :
    ContainerBlockEntity(ContainerLibrary.compostBin, windowId, playerInventory, handler) {

    private val data = handler.getInstanceData(player)

    init {
        val container = data.container
        val update = { handler.updateRecipe(player) }
        m_38897_(SlotLambda(container, 0, 98, 26, onChanged = update))
        m_38897_(SlotLambda(container, 1, 98, 44, { it.`is`(Items.BUCKET) }, onChanged = update))
        addOutputSlot(container, 2, 148, 35)
        addPlayerInventory(8, 84)
    }

    /** The progress of the compost, from 0 to 1. */
    val progressFloat: Float
        get() = progressOf(data.progress, data.requiredProgress)

    val output: ItemStack get() = data.container.getItem(2)
}
