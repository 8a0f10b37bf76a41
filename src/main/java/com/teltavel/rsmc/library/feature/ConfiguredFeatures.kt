/*
 * Keeps a deferred register for configured features under the mod's namespace, and register adds
 * one entry per name to it. FeatureLibrary.register hooks this register to the mod bus.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

/** The mod's configured features (a feature with its configuration), registered with the mod. */
object ConfiguredFeatures {
    /**
     * A ResourceLocation without a namespace takes the minecraft namespace.
     */
    internal val REGISTRY: DeferredRegister<ConfiguredFeature<*, *>> = DeferredRegister.create(
        ResourceKey.createRegistryKey<ConfiguredFeature<*, *>>(ResourceLocation("worldgen/configured_feature")), FeatureLibrary.MOD_ID
    )

    /**
     * feature and config are called only when the registry fires, and their results are then
     * combined.
     */
    fun <FC : FeatureConfiguration, F : Feature<FC>> register(name: String, feature: () -> F, config: () -> FC): RegistryObject<ConfiguredFeature<*, *>> =
        REGISTRY.register(name) { ConfiguredFeature(feature(), config()) }
}
