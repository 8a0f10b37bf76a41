/*
 * Biome predicate that is true when the holder matches no entry of FishingBiomeGroup.oceans, so an
 * empty list accepts every biome.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.core.Holder
import net.minecraft.world.level.biome.Biome

// Biomes other than the oceans
internal object FishingBiomeGroupCompanionUnavailableInOceansClosure : (Holder<Biome>) -> Boolean {
    override fun invoke(biome: Holder<Biome>): Boolean = !FishingBiomeGroup.oceans.any { biome.`is`(it) }
}
