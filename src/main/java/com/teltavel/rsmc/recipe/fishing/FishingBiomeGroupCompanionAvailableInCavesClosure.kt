/*
 * Biome predicate that is true when the holder matches any entry of FishingBiomeGroup.caves, so an
 * empty list matches nothing.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.core.Holder
import net.minecraft.world.level.biome.Biome

// Biomes among the caves
internal object FishingBiomeGroupCompanionAvailableInCavesClosure : (Holder<Biome>) -> Boolean {
    override fun invoke(biome: Holder<Biome>): Boolean = FishingBiomeGroup.caves.any { biome.`is`(it) }
}
