/*
 * Declares four equippable jewelry pieces and the unstrung amulet as properties delegated through
 * the imported getValue. All four jewelry pieces use the empty equipment renderer and are
 * registered through ItemLibrary.jewelry.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.EmptyEquipmentRenderer
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

/** The jewelry a metal and a gem are crafted into (which metal and gem are kept on the stack). */
object JewelryItems {
    /**
     * The ring goes in the HAND slot and the bracelet in GLOVES, while the necklace and the amulet
     * share the NECK slot.
     */
    val ring: ItemEquippableJewelry by ItemLibrary.jewelry("item_ring", RSMCEquipmentSlot.HAND, EmptyEquipmentRenderer)
    val necklace: ItemEquippableJewelry by ItemLibrary.jewelry("item_necklace", RSMCEquipmentSlot.NECK, EmptyEquipmentRenderer)
    val bracelet: ItemEquippableJewelry by ItemLibrary.jewelry("item_bracelet", RSMCEquipmentSlot.GLOVES, EmptyEquipmentRenderer)
    val amulet: ItemEquippableJewelry by ItemLibrary.jewelry("item_amulet", RSMCEquipmentSlot.NECK, EmptyEquipmentRenderer)
    /**
     * Unlike the pieces above, this is a plain crafting-tab item with no slot or renderer.
     */
    val unstrungAmulet: Item by ItemLibrary.item("item_amulet_unstrung") { Item(getProps(ItemGroups.crafting)) }
}
