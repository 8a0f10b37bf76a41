/*
 * Registers placed features through a Forge deferred register, each pairing a configured feature
 * with its placement modifiers. Entries are only created when the deferred register fires, so
 * REGISTRY must be attached to the mod event bus first.
 */
package com.teltavel.rsmc.library.feature

import net.minecraft.core.Holder
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

/** The mod's placed features (a configured feature with where it is placed), registered with the mod. */
object PlacedFeatures {
    /**
     * Keyed to the worldgen/placed_feature registry under FeatureLibrary.MOD_ID, so names become
     * <mod id>:<name>.
     */
    internal val REGISTRY: DeferredRegister<PlacedFeature> = DeferredRegister.create(
        ResourceKey.createRegistryKey<PlacedFeature>(ResourceLocation("worldgen/placed_feature")), FeatureLibrary.MOD_ID
    )

    /**
     * The supplier runs at registration time, so configured.get() needs its configured feature
     * registered already; Holder.direct wraps that instance, not a registry reference.
     */
    fun register(name: String, configured: RegistryObject<out ConfiguredFeature<*, *>>, modifiers: List<PlacementModifier>): RegistryObject<PlacedFeature> =
        REGISTRY.register(name) { PlacedFeature(Holder.direct<ConfiguredFeature<*, *>>(configured.get()), modifiers) }
}
