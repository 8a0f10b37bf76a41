/*
 * Holds the barrows dimension key and registers its client effects under the same location the key
 * uses, so the renderer matches the dimension.
 */
package com.teltavel.rsmc.world.barrows

import com.teltavel.rsmc.util.resourceKey
import com.teltavel.rsmc.util.rsmcRL

import it.unimi.dsi.fastutil.objects.Object2ObjectMap

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.Level

object BarrowsData {
    private val resourceLocation = rsmcRL("dungeon/barrows")
    val levelKey: ResourceKey<Level> = resourceKey(Registry.DIMENSION_REGISTRY, resourceLocation)

    /**
     * Adds the entry to the caller's map keyed by the barrows location.
     */
    fun registerEffects(effects: Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>) {
        effects[resourceLocation] = BarrowsDimensionEffects
    }
}
