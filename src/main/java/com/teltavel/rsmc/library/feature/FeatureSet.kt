/*
 * Registers one world generation feature under a single name in three registers, with each step
 * built on the previous one: the feature, then its configuration, then its placement.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraftforge.registries.RegistryObject

/**
 * A world generation feature of a kit, registered under one name as feature, configured feature and placed feature.
 */
class FeatureSet<FC : FeatureConfiguration, F : Feature<FC>>(
    val name: String,
    modifiers: List<PlacementModifier>,
    config: () -> FC,
    feature: () -> F
) {
    val feature: RegistryObject<F> = FeatureLibrary.FEATURES.register(name, feature)
    /**
     * this.feature is the RegistryObject, not the constructor's feature parameter, so the
     * configured feature uses the registered instance.
     */
    val configured: RegistryObject<ConfiguredFeature<*, *>> = ConfiguredFeatures.register(name, this.feature::get, config)
    val placed: RegistryObject<PlacedFeature> = PlacedFeatures.register(name, configured, modifiers)
}
