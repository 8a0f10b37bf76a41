/*
 * Manages ClueDifficulty data decoded with its codec, declaring item variants as a dependency.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager

object ClueDifficulties : DataManager<ClueDifficulty>(ClueDifficulty.CODEC) {
    override val dependencies = listOf(ItemVariants)
}
