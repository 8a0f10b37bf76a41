/*
 * Owns the feature register, hooks it and the configured and placed registers to the mod bus, and
 * adds placed features by generation stage on each biome load. Kits in ItemLibrary supply those
 * features: enabled ores, rune altar ruins matched to biome names, and every plant kind. The
 * ectofuntus is added only when its config flag is on. Because every placed feature is read with
 * get(), biome loading must come after registration.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.deferred
import com.teltavel.rsmc.world.gen.feature.EctofuntusFeature
import net.minecraft.core.Holder
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.CountPlacement
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * Registers the mod's world generation features and adds them to the biomes as they load:
 * ores underground, rune altar ruins in their runes' biomes, the ectofuntus (when enabled), trees and plants everywhere else.
 */
object FeatureLibrary {
    /**
     * The namespace used by the configured and placed feature registers.
     */
    internal const val MOD_ID = "rsmc"

    // Generation stages, in vanilla's order
    private const val SURFACE_STRUCTURES = 4
    private const val UNDERGROUND_ORES = 6
    private const val VEGETAL_DECORATION = 9

    internal val FEATURES: DeferredRegister<Feature<*>> = ForgeRegistries.FEATURES.deferred()

    val oreVein: RegistryObject<OreVeinFeature> = FEATURES.register("ore_vein") { OreVeinFeature }

    /**
     * The rarity chance is read from config once, when this object is initialised, so later config
     * changes do not alter it.
     */
    val ectofuntus = FeatureSet(
        "ectofuntus",
        listOf(RarityFilter.m_191900_(RSMCConfig.ectofuntusChance.get()), InSquarePlacement.m_191715_(), PlacementUtils.f_195353_, BiomeFilter.m_191561_()),
        FeatureConfiguration::f_67737_,
        { EctofuntusFeature }
    )

    /**
     * Every deferred entry, such as those a FeatureSet adds when constructed, must exist before
     * these registers fire.
     */
    fun register(bus: IEventBus) {
        FEATURES.register(bus)
        ConfiguredFeatures.REGISTRY.register(bus)
        PlacedFeatures.REGISTRY.register(bus)
    }

    /** Placement of an ore: count veins per chunk, spread over the chunk, at the given heights, in biomes that have it. */
    fun commonOrePlacement(count: Int, height: PlacementModifier): List<PlacementModifier> =
        listOf(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(), height, BiomeFilter.m_191561_())

    @SubscribeEvent
    fun onBiomeLoading(event: BiomeLoadingEvent) {
        val generation = event.generation
        // This wraps the registered value directly, so get() must succeed, which means
        // registration must already have completed.
        fun add(stage: Int, feature: RegistryObject<PlacedFeature>) {
            generation.addFeature(stage, Holder.direct(feature.get()))
        }

        // Enabled ores are added to every biome, and their placement modifiers decide where the
        // veins land.
        ItemLibrary.ore.filter { it.enabled }.forEach { add(UNDERGROUND_ORES, it.placed) }
        // A rune kit's feature is added only to biomes whose entry in the kit's biomes matches
        // event.name.
        ItemLibrary.rune.filter { kit -> kit.biomes.any { it.m_135782_() == event.name } }
            .forEach { add(SURFACE_STRUCTURES, it.feature.placed) }
        if (RSMCConfig.enableEctofuntus.get()) add(SURFACE_STRUCTURES, ectofuntus.placed)

        // Plants of every kind are added to every loading biome, with no biome check made here.
        val plants = ItemLibrary.wood.map { it.feature } + ItemLibrary.fruit.map { it.feature } +
                ItemLibrary.berry.map { it.feature } + ItemLibrary.crop.map { it.feature } + ItemLibrary.herb.map { it.feature }
        plants.forEach { add(VEGETAL_DECORATION, it.placed) }
    }
}
