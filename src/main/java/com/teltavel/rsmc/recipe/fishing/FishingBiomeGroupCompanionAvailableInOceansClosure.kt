/*
 * Biome predicate that is true when the holder matches any entry of FishingBiomeGroup.oceans, so
 * an empty list matches nothing.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.core.Holder
import net.minecraft.world.level.biome.Biome

// Biomes among the oceans
internal object FishingBiomeGroupCompanionAvailableInOceansClosure : (Holder<Biome>) -> Boolean {
    override fun invoke(biome: Holder<Biome>): Boolean = FishingBiomeGroup.oceans.any { biome.`is`(it) }
}
