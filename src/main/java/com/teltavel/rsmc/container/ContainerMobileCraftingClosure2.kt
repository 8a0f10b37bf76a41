package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.Slot

// A player inventory slot that refreshes the recipes when its stack changes
internal class ContainerMobileCraftingClosure2(private val playerInventory: Inventory, private val changeHandler: () -> Unit) : (Int, Int, Int) -> Slot {
    override fun invoke(index: Int, x: Int, y: Int): Slot = SlotLambda(playerInventory, index, x, y, onChanged = changeHandler)
}
