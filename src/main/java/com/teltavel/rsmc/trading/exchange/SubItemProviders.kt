/*
 * Indexes loaded SubItemProvider entries by item, so a lookup is one map read.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.world.item.Item

object SubItemProviders: DataManager<SubItemProvider>(SubItemProvider.CODEC, listOf("subItems")) {
    private val providersByItem = HashMap<Item, List<SubItemProvider>>()

    override fun clearExtra() {
        providersByItem.clear()
    }

    override fun postLoad() {
        // groupBy keeps load order, so several providers for one item stay in the order they were
        // loaded.
        providersByItem.putAll(allItems.groupBy { it.item })
    }

    fun getProviders(item: Item): List<SubItemProvider> = providersByItem[item] ?: emptyList()
}
