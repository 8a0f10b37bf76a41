package com.teltavel.rsmc.container

import net.minecraft.world.inventory.Slot

// Adds a slot to the spell book menu
internal class ContainerSpellBookInitSlotsClosure2(private val container: ContainerSpellBook) : (Slot) -> Slot {
    override fun invoke(slot: Slot): Slot = container.m_38897_(slot)
}
