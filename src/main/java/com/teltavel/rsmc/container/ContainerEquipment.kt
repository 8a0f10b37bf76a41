/*
 * Lays out one slot per RSMC equipment slot, then the player's inventory, then three button slots.
 * Slots without a parent sit in the RSMC equipment inventory at their ordinal. The others are the
 * player's own inventory slots at the enum's index. A change in an RSMC-only slot is sent to the
 * client, and the buttons cycle the fighting style or toggle the special attack.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.Equipment
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCEquipmentMessage
import com.teltavel.rsmc.packets.SetSpecialActive
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player

/**
 * The equipment screen's menu: the RSMC equipment slots and the armour and shield slots, the player's inventory,
 * and buttons for the fighting style and the special attack.
 */
class ContainerEquipment(windowId: Int, playerInventory: Inventory, val equipment: Equipment) :
    ContainerInventoryBase(ContainerLibrary.equipment, windowId, playerInventory) {

    /**
     * One-slot container that all three button slots are built on.
     */
    private val buttons = SimpleContainer(1)

    init {
        for (slot in RSMCEquipmentSlot.values()) {
            // Every enum value needs an entry in POSITIONS, because getValue throws for a missing
            // key.
            val (x, y) = POSITIONS.getValue(slot)
            val container = if (slot.parent == null) equipment.inventory else playerInventory
            val index = if (slot.parent == null) slot.ordinal else slot.index
            // Ammo gets no stack limit; every other slot is limited to 1.
            val limit = if (slot == RSMCEquipmentSlot.AMMO) null else 1
            m_38897_(SlotLambda(container, index, x, y, slot.isValid, stackLimit = limit, onChanged = { onChanged(slot) }))
        }
        addPlayerInventory(8, 84)
        m_38897_(SlotButton(buttons, -1, 98, 62) { equipment.cycleFightingStyle(-1) })
        m_38897_(SlotButton(buttons, -1, 152, 62) { equipment.cycleFightingStyle(1) })
        m_38897_(SlotButton(buttons, -1, 152, 8) { SetSpecialActive.toggle(player, !player.rsmc.isSpecialActive) })
    }

    // An RSMC slot changed by the menu goes to the player's client
    private fun onChanged(slot: RSMCEquipmentSlot) {
        // Slots with a parent live in the player's own inventory, so nothing is sent for them
        // here.
        if (slot.parent != null) return
        Equipment.trackAndSendEquipmentChanges(player) { it.add(RSMCEquipmentMessage.Data(slot, equipment.inventory.getItem(slot.ordinal))) }
    }

    /**
     * Stays open wherever the player is, as long as they are alive.
     */
    override fun m_6875_(player: Player) = player.isAlive

    companion object {
        private val POSITIONS = mapOf(
            RSMCEquipmentSlot.HEAD to (8 to 8),
            RSMCEquipmentSlot.CHEST to (8 to 26),
            RSMCEquipmentSlot.LEGS to (8 to 44),
            RSMCEquipmentSlot.FEET to (8 to 62),
            RSMCEquipmentSlot.CAPE to (30 to 8),
            RSMCEquipmentSlot.NECK to (30 to 26),
            RSMCEquipmentSlot.GLOVES to (30 to 44),
            RSMCEquipmentSlot.HAND to (30 to 62),
            RSMCEquipmentSlot.SHIELD to (52 to 8),
            RSMCEquipmentSlot.AMMO to (52 to 26),
        )
    }
}
