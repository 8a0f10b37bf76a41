package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack

/** Jewelry (metal and gem) worn in its own equipment slot. */
class ItemEquippableJewelry(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    override val equipmentRenderer: EquipmentRenderer
) : ItemJewelry(properties), EquippableItem {
    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot? = equipmentSlot.parent

    // Charms wear the jewelry down by charges: it lasts as many uses as its metal
    override fun getMaxDamage(stack: ItemStack): Int = getMetal(stack)?.maxUses ?: 0
    override fun isDamageable(stack: ItemStack): Boolean = getMaxDamage(stack) > 0
}
