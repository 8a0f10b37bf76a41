package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager

object ClueDifficulties : DataManager<ClueDifficulty>(ClueDifficulty.CODEC) {
    private val dependencies = listOf(ItemVariants)

    override fun getDependencies(): List<ItemVariants> {
        return dependencies
    }
}
