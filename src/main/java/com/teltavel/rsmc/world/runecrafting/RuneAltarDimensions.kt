package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.world.runecrafting.generate.AltarGenerator
import com.teltavel.rsmc.world.runecrafting.generate.EarthAltarGenerator
import com.teltavel.rsmc.world.runecrafting.generate.EssenceMineGenerator
import com.teltavel.rsmc.world.runecrafting.generate.NatureAltarGenerator
import net.minecraft.core.BlockPos
import net.minecraft.world.level.biome.Biome

/** The altar level of every rune and the rune essence mine; their level keys are known from start-up on. */
object RuneAltarDimensions : Iterable<RunecraftingDimensionData> {
    private val dimensions = mutableListOf<RunecraftingDimensionData>()

    val air = dimension("air")
    val mind = dimension("mind")
    val water = dimension("water")
    val earth = dimension("earth", EarthAltarGenerator, hasStars = false)
    val fire = dimension("fire")
    val body = dimension("body")
    val cosmic = dimension("cosmic")
    val chaos = dimension("chaos")
    val astral = dimension("astral")
    val nature = dimension("nature", NatureAltarGenerator)
    val law = dimension("law")
    val death = dimension("death")
    val blood = dimension("blood")
    val soul = dimension("soul")
    val infinity = dimension("infinity")
    val essence = dimension("essence", EssenceMineGenerator)

    override fun iterator(): Iterator<RunecraftingDimensionData> = dimensions.iterator()

    /** An altar standing on a small platform in the void, with the way back behind it. */
    private fun dimension(
        name: String,
        generator: AltarGenerator = AltarGenerator(name, BlockPos(-5, -1, -5), listOf(BlockPos(0, 0, -4))),
        hasStars: Boolean = true
    ) = RunecraftingDimensionData(name, generator, hasStars) { Biome() }.also { dimensions += it }
}
