/*
 * Drives farming through Game.run commands on blocks at x 3010 to 3012: planting a seed on dirt,
 * growing and checking the plant, the level and soil requirements for planting, and a hoe on
 * grass. count, block and farming each read the player's inventory, the block id at a position and
 * the player's farming skill at the time they are called.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FarmingTest {
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }
    /**
     * Returns the registry id of the block at the position, for example "minecraft:air".
     */
    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()
    /**
     * A getter, so each read fetches the skill of the player that Game.fresh() set up.
     */
    private val farming get() = Game.player.rsmc.skills[Skills.FARMING!!]

    @Test
    fun `a seed planted on dirt grows, checking the grown plant gives farming XP, breaking it the produce`() {
        val p = Game.fresh()
        farming.currentLevel = 20
        val xp = farming.totalExperience
        // The seed is placed against dirt at y 64, so the plant appears at y 65. Two seeds are
        // given, so one should remain.
        Game.run("setblock 3010 64 0 minecraft:dirt", "give rsmc:item_crop_seed_cabbage 2", "hold 0", "place 3010 64 0")
        assertEquals("rsmc:block_farming_crop_cabbage", block(3010, 65, 0))
        assertEquals(1, count("rsmc:item_crop_seed_cabbage"))
        val plant = p.level.getBlockEntity(BlockPos(3010, 65, 0)) as BlockEntityFarming
        // The planting player is the owner of the plant's block entity.
        assertTrue(plant.isOwner(p))
        val planted = farming.totalExperience
        assertTrue(planted > xp)

        // After 100 ticks, using the plant reports it as healthy, and it is still the growing
        // block.
        assertTrue("info.plant.healthy" in Game.run("tick 100", "use 3010 65 0"))
        assertEquals("rsmc:block_farming_crop_cabbage", block(3010, 65, 0))
        // the plant may fall ill on the way (at random): cured each time, as a plant cure would
        repeat(6) { Game.run("tick 6000"); plant.setCured(p) }
        Game.run("use 3010 65 0")
        // Once grown, the block becomes rsmc:block_crop_cabbage, and checking it adds XP on top of
        // the planting XP.
        assertEquals("rsmc:block_crop_cabbage", block(3010, 65, 0))
        assertTrue(farming.totalExperience > planted)
        Game.run("break 3010 65 0")
        assertTrue(count("rsmc:item_crop_cabbage") > 0)
    }

    @Test
    fun `a seed needs the soil and the plant's farming level`() {
        Game.fresh()
        farming.currentLevel = 1
        // At level 1 the sweetcorn seed is not planted on dirt.
        Game.run("setblock 3011 64 0 minecraft:dirt", "give rsmc:item_crop_seed_sweetcorn", "hold 0", "place 3011 64 0")
        assertEquals("minecraft:air", block(3011, 65, 0))
        farming.currentLevel = 99
        // At level 99 it is still not planted on oak planks; the single seed survives both
        // attempts.
        Game.run("setblock 3011 64 0 rsmc:block_planks_oak", "place 3011 64 0")
        assertEquals("minecraft:air", block(3011, 65, 0))
        assertEquals(1, count("rsmc:item_crop_seed_sweetcorn"))
    }

    @Test
    fun `a hoe turns grass into dirt and finds seeds`() {
        // Sets Blocks.f_50440_ at y 64 with flag 3, which both updates neighbours and sends the
        // change to clients.
        Game.fresh().level.setBlock(BlockPos(3012, 64, 0), Blocks.f_50440_.defaultBlockState(), 3)
        Game.run("give rsmc:item_hoe_bronze", "hold 0", "use 3012 64 0")
        assertEquals("minecraft:dirt", block(3012, 64, 0))
        // Exactly one wheat seed is found by the single use.
        assertEquals(1, count("minecraft:wheat_seeds"))
    }
}
