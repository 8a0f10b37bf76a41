package com.teltavel.rsmc.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** A smithing hammer of a harvest level: kept (worn) when a recipe uses it; made from [baseItem], decoratable. */
class ItemHammer(properties: Properties, val harvestLevel: Int, private val baseItem: Item?) :
    Item(properties), DecoratableItem, SpecialContainerItem {

    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
