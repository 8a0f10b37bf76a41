package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import net.minecraft.world.item.Item

// The seeds of the kits passing the filter, one to max of each, weighted by the kit's weight
internal class BuiltinPickpocketsSeedClosure<T : ItemKit>(
    private val kits: KitSystem<T>,
    private val filter: (T) -> Boolean,
    private val seedItem: (T) -> Item,
    private val max: Int
) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        kits.filter(filter).forEach { builder.weighted(seedItem(it).drops(1, max), it.weight) }
    }
}
