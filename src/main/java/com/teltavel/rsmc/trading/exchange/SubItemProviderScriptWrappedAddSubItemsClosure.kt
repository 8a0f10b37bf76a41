package com.teltavel.rsmc.trading.exchange

import net.minecraft.world.item.Item

// The arguments a script's "addSubItems" gets
internal class SubItemProviderScriptWrappedAddSubItemsClosure(private val item: Item) : () -> List<Pair<String, Any?>> {
    override fun invoke() = listOf<Pair<String, Any?>>("item" to item)
}
