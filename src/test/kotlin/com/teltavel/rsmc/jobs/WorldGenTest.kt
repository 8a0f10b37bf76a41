/*
 * Checks the mod's world features two ways: by reading a loaded biome's feature lists, and by
 * placing features by hand in a fresh ServerLevel and inspecting its blocks. Ruins are looked up
 * through RuinsLocator under the kit's ruins block, both the spawn's preset ones and those placed
 * by RuneAltarRuinsFeature.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.GameRules
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The mod's world generation features, placed as the generator would (the stand-in generates no chunks). */
class WorldGenTest {
    @Test
    fun `loaded biomes carry the mod's trees and the ectofuntus, and a rune's biomes its altar ruins`() {
        Game.fresh()
        // Takes the first rune kit that names a biome, and only its first biome is checked.
        val kit = ItemLibrary.rune.first { it.biomes.isNotEmpty() }
        val biome = ForgeRegistries.BIOMES.getValue(kit.biomes.first().location())!!
        // Steps 0 to 10 span the decoration stages, and all their features go into one list.
        val features = (0..10).flatMap { biome.generationSettings.getFeatures(it) }.map { it.value() }
        assertTrue(kit.feature.placed.get() in features)
        assertTrue(ItemLibrary.wood.first { it.materialName == "magic" }.feature.placed.get() in features)
        assertTrue(FeatureLibrary.ectofuntus.placed.get() in features)
    }

    @Test
    fun `a new world's spawn gets the preset altar ruins of the rune whose biome it is`() {
        val mind = ItemLibrary.rune.first { it.materialName == "mind" } // the stand-in world's one biome is mind's
        // A preset ruin at x 0, z 0 must be listed under mind's ruins block.
        assertTrue(RuinsLocator.getRuins(level())!![mind.ruins]!!.any { it.x == 0 && it.z == 0 })
    }

    private fun level() = Game.fresh().level as ServerLevel

    /**
     * An 11 by 21 by 11 box: x within 5 of the centre, y 60 to 80 and z -5 to 5.
     */
    private fun blocksAround(level: ServerLevel, x: Int) = (x - 5..x + 5).flatMap { bx -> (60..80).flatMap { y -> (-5..5).map { z ->
        level.getBlockState(BlockPos(bx, y, z)).block } } }

    @Test
    fun `a magic tree grows on grass`() {
        val level = level()
        level.setBlock(BlockPos(6500, 64, 0), Blocks.f_50440_.defaultBlockState(), 2)
        val kit = ItemLibrary.wood.first { it.materialName == "magic" }
        // Seed 1 makes the tree the same on each run, and place returns whether it was placed.
        assertTrue(kit.feature.configured.get().place(level, level.chunkSource.generator, Random(1), BlockPos(6500, 65, 0)))
        val blocks = blocksAround(level, 6500)
        assertTrue(kit.log in blocks && kit.leaves in blocks)
    }

    @Test
    fun `a magic sapling on dirt grows into the kit's tree on random ticks`() {
        val level = level()
        val speed = level.gameRules.getRule(GameRules.RULE_RANDOMTICKING)
        Game.run("setblock 6700 64 0 minecraft:dirt", "setblock 6700 65 0 rsmc:block_sapling_magic")
        speed.set(300, null) // a sapling grows in about 14 ticks, not 1400
        // Put back to 3, the game's default, even if the ticks fail.
        try { Game.run("tick 1000") } finally { speed.set(3, null) }
        assertEquals(ItemLibrary.wood.first { it.materialName == "magic" }.log, level.getBlockState(BlockPos(6700, 65, 0)).block)
    }

    @Test
    fun `rune altar ruins are placed and located`() {
        val level = level()
        val kit = ItemLibrary.rune.first()
        RuneAltarRuinsFeature.placeRuins(level, Random(1), BlockPos(6600, 65, 0), kit)
        assertEquals(kit.ruins, level.getBlockState(BlockPos(6600, 65, 0)).block)
        // The locator must find the spot that was just placed.
        assertTrue(BlockPos(6600, 65, 0) in RuinsLocator.getRuins(level)!![kit.ruins]!!)
    }
}
