/*
 * Builds the brewing menu on the data the crucible keeps for this player: three filtered inputs,
 * an output that takes nothing, then the player's inventory. A change in any input makes the
 * crucible work out this player's recipe again.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.item.herb
import com.teltavel.rsmc.item.ingredient
import com.teltavel.rsmc.item.liquid
import net.minecraft.world.entity.player.Inventory

/** The potion crucible: an ingredient, a herb and a liquid in, the potion they brew out. */
class ContainerCrucible(windowId: Int, playerInventory: Inventory, val handler: BlockEntityPotionCrucible) :
    ContainerBlockEntity(ContainerLibrary.crucible, windowId, playerInventory, handler) {

    private val data = handler.getInstanceData(player)

    init {
        val container = data.container
        val update = { handler.updateRecipe(player) }
        // Slots 0 to 2 accept only stacks with an ingredient, a herb or a liquid respectively.
        m_38897_(SlotLambda(container, 0, 44, 17, { it.ingredient != null }, onChanged = update))
        m_38897_(SlotLambda(container, 1, 44, 35, { it.herb != null }, onChanged = update))
        m_38897_(SlotLambda(container, 2, 44, 53, { it.liquid != null }, onChanged = update))
        addOutputSlot(container, 3, 116, 35)
        addPlayerInventory(8, 84)
    }

    /** The progress of the brew, from 0 to 1. */
    val progressFloat: Float
        get() = progressOf(data.progress, data.requiredProgress)
}
