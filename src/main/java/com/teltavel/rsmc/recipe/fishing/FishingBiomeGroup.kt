/*
 * Keeps a fixed set of named biome groups for the fishing guide, each pairing a translated
 * description with a predicate over a biome holder. The companion builds every group when the
 * class loads, and group() files each one in a name-keyed map. Name lookup, the codec and
 * iteration all read that map, and find() returns each group whose predicate accepts a given
 * biome.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.core.Holder
import net.minecraft.network.chat.Component
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

class FishingBiomeGroup(
    val name: String,
    val descriptionId: String,
    locationKey: String,
    val check: (biome: Holder<Biome>) -> Boolean
) {
    /**
     * Built once, at construction, with the location key's translation passed as the argument of
     * the description key's translation.
     */
    val description: Component = translate(descriptionId, translate(locationKey))

    fun contains(biome: Holder<Biome>): Boolean = check(biome)

    companion object : Iterable<FishingBiomeGroup> {
        // Declared before the groups below because companion properties initialize in order and
        // group() writes here. If it were moved after them, it would still be null when group()
        // runs. A repeated name replaces the earlier entry.
        private val items = hashMapOf<String, FishingBiomeGroup>()

        internal val oceans = arrayOf(
            Biomes.f_48174_,
            Biomes.f_48166_,
            Biomes.f_48168_,
            Biomes.f_48167_,
            Biomes.f_48211_,
            Biomes.f_48225_,
            Biomes.f_48171_,
            Biomes.f_48170_,
            Biomes.f_48172_
        )
        internal val rivers = arrayOf(
            Biomes.f_48208_,
            Biomes.f_48212_
        )
        internal val caves = arrayOf(
            Biomes.f_151784_,
            Biomes.f_151785_
        )

        val availableInOceans = group(
            "oceans",
            "guide.fishing.available",
            "guide.fishing.oceans",
            FishingBiomeGroupCompanionAvailableInOceansClosure
        )
        val availableInRivers = group(
            "rivers",
            "guide.fishing.available",
            "guide.fishing.rivers",
            FishingBiomeGroupCompanionAvailableInRiversClosure
        )
        val availableInCaves = group(
            "caves",
            "guide.fishing.available",
            "guide.fishing.caves",
            FishingBiomeGroupCompanionAvailableInCavesClosure
        )
        val unavailableInOceans = group(
            "notOceans",
            "guide.fishing.not_available",
            "guide.fishing.oceans",
            FishingBiomeGroupCompanionUnavailableInOceansClosure
        )
        val unavailableInRivers = group(
            "notRivers",
            "guide.fishing.not_available",
            "guide.fishing.rivers",
            FishingBiomeGroupCompanionUnavailableInRiversClosure
        )
        val unavailableInCaves = group(
            "notCaves",
            "guide.fishing.not_available",
            "guide.fishing.caves",
            FishingBiomeGroupCompanionUnavailableInCavesClosure
        )

        // Encodes a group as its name and decodes by looking the string up, so only names
        // registered here map back to a group.
        val CODEC: Codec<FishingBiomeGroup> = Codec.STRING.xmap(
            { get(it) }, { it.name }
        )

        operator fun get(key: String): FishingBiomeGroup? {
            return items[key]
        }

        private fun group(
            name: String,
            hint: String,
            location: String,
            check: (Holder<Biome>) -> Boolean
        ): FishingBiomeGroup {
            val ret = FishingBiomeGroup(name, hint, location, check)
            items[name] = ret
            return ret
        }

        // Tests every registered group, so one biome can match several, in the hash map's order
        // rather than declaration order.
        fun find(biome: Holder<Biome>): List<FishingBiomeGroup> {
            return items.values.filter { it.check(biome) }
        }

        override fun iterator(): Iterator<FishingBiomeGroup> {
            return items.values.iterator()
        }
    }
}
