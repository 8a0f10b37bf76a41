package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/** A group of items registered together, which can be listed as a whole. */
open class ItemOrganizer {
    private val registered = mutableListOf<RegistryObject<out Item>>()

    /** Every item of this group, in the order they were registered. */
    val items: List<Item> get() = registered.map { it.get() }

    protected fun <T : Item> item(name: String, supplier: () -> T): RegistryObject<T> =
        ItemLibrary.item(name, supplier).also { registered += it }
}
