package com.teltavel.rsmc.scripting

import net.minecraft.world.entity.item.ItemEntity

/** An item lying in the world, as scripts see it. */
class EntityItemWrapper(private val itemEntity: ItemEntity) : EntityWrapper(itemEntity) {
    override val tags: Array<String> = arrayOf("entity", "item")

    var item: ItemWrapper
        get() = ItemWrapper(itemEntity.m_32055_())
        set(value) {
            itemEntity.setItem(value.stack)
        }
}
