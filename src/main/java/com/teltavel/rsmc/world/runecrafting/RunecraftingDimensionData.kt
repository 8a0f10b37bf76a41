/*
 * Describes one runecrafting dimension for a rune name. Both the dimension type key and the level
 * key are "runecrafting/<runeName>". Constructing an instance registers its biome through
 * BiomeLibrary at once. generate runs the altar generator at most until it succeeds, using a flag
 * saved in the level's "genData" storage. The teleporter shares the same generator.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.util.resourceKey
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.world.MapGenData
import com.teltavel.rsmc.world.runecrafting.generate.AltarGenerator
import com.teltavel.rsmc.world.teleporter.RuneDimensionTeleporter
import it.unimi.dsi.fastutil.objects.Object2ObjectMap
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.common.util.ITeleporter

class RunecraftingDimensionData(
    val runeName: String,
    private val generator: AltarGenerator,
    private val hasStars: Boolean = true,
    getBiome: () -> Biome
) {
    val dimensionType = resourceKey(Registry.DIMENSION_TYPE_REGISTRY, rsmcRL("runecrafting/$runeName"))
    val levelKey = resourceKey(Registry.DIMENSION_REGISTRY, rsmcRL("runecrafting/$runeName"))

    fun generate(level: ServerLevel) {
        val genData = level.dataStorage.computeIfAbsent(MapGenData::load, ::MapGenData, "genData")
        if (genData.hasGenerated) return
        // The flag takes the generator's result, so a false return makes the next call try again.
        genData.hasGenerated = generator.generate(level)
    }
    val teleporter: ITeleporter = RuneDimensionTeleporter(generator)

    val biome = BiomeLibrary.register(runeName, getBiome)
    fun setEffects(effects: Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>) {
        // The effects are keyed by the dimension type's location, and this map entry is what
        // attaches the sky effects to the dimension type.
        effects[dimensionType.location()] = RunecraftingDimensionEffects(hasStars)
    }
}
