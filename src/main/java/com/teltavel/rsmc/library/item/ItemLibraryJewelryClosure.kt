/*
 * Builds equippable jewelry for the slot and renderer that were fixed at construction, using
 * crafting properties with 1 passed to m_41487_; every call makes a new item.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.EquipmentRenderer

internal class ItemLibraryJewelryClosure(private val slot: RSMCEquipmentSlot, private val renderer: EquipmentRenderer) : () -> ItemEquippableJewelry {
    override fun invoke() = ItemEquippableJewelry(Props.crafting.m_41487_(1), slot, renderer)
}
