package com.teltavel.rsmc.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** A melee weapon (or shield) made from [baseItem] that takes decoration layers. */
class ItemDecoratableMeleeWeapon(properties: Properties, private val baseItem: Item?) : ItemMeleeWeapon(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)
}
