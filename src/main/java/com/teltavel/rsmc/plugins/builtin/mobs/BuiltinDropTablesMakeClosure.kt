package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import net.minecraft.world.item.Item

/** Weights the item of every kit of [kits] by the kit's weight. */
internal class BuiltinDropTablesMakeClosure<K : ItemKit>(private val kits: KitSystem<K>, private val item: (K) -> Item) :
    (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        kits.forEach { builder.weighted(item(it), it.weight) }
    }
}
