package com.teltavel.rsmc.container

import net.minecraft.world.inventory.Slot

// Adds a slot to the mobile crafting menu
internal class ContainerMobileCraftingClosure(private val container: ContainerMobileCrafting) : (Slot) -> Slot {
    override fun invoke(slot: Slot): Slot = container.m_38897_(slot)
}
