/*
 * Biome predicate that is true when the holder matches no entry of FishingBiomeGroup.caves, so an
 * empty list accepts every biome.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.core.Holder
import net.minecraft.world.level.biome.Biome

// Biomes other than the caves
internal object FishingBiomeGroupCompanionUnavailableInCavesClosure : (Holder<Biome>) -> Boolean {
    override fun invoke(biome: Holder<Biome>): Boolean = !FishingBiomeGroup.caves.any { biome.`is`(it) }
}
