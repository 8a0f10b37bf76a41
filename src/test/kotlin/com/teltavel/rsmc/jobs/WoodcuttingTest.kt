/*
 * Chops with a held hatchet through the test game's break command, checking logs gained,
 * woodcutting experience and the blocks left. The second test places a log itself, round-trips the
 * level's placed-log record through NBT, and expects no experience for that log.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.PlacedBlocks
import com.teltavel.rsmc.world.placedLogs
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WoodcuttingTest {
    private fun xp() = Game.player.rsmc.skills[Skills.WOODCUTTING].totalExperience
    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()
    private fun logs() = Game.player.inventory.let { inv ->
        (0 until inv.containerSize).map { inv.getItem(it) }.filter { Registry.ITEM.getKey(it.item).toString() == "minecraft:oak_log" }.sumOf { it.count }
    }

    @Test
    fun `chopping a tree gives logs and xp, takes the top log, and a sapling regrows`() {
        Game.fresh()
        Game.run("give rsmc:item_hatchet_bronze", "hold 0", "tp 2000.5 65 0.5")
        for (y in 65..67) Game.run("setblock 2001 $y 0 minecraft:oak_log")
        val before = xp()
        // Breaking the bottom of the 3-high column gives one log but removes the top block, so y
        // 65 is still a log.
        Game.run("break 2001 65 0")
        assertEquals(1, logs())
        assertTrue(xp() > before)
        assertEquals("minecraft:oak_log", block(2001, 65, 0))
        assertEquals("minecraft:air", block(2001, 67, 0))
        // Two more breaks use up the column, 3 logs in all, and 31 ticks later a sapling stands at
        // the base.
        Game.run("break 2001 65 0", "break 2001 65 0", "tick 31")
        assertEquals(3, logs())
        assertEquals("minecraft:oak_sapling", block(2001, 65, 0))
    }

    @Test
    fun `a log the player placed gives no xp, and stays known as placed when the world is saved and loaded`() {
        Game.fresh()
        Game.run("give minecraft:oak_log", "give rsmc:item_hatchet_bronze", "tp 2000.5 65 4.5", "hold 0", "place 2001 65 5")
        assertEquals("minecraft:oak_log", block(2001, 65, 5))
        val saved = (Game.player.level as ServerLevel).placedLogs.save(CompoundTag())
        assertTrue(BlockPos(2001, 65, 5) in PlacedBlocks.load(saved))
        val before = xp()
        // Hold 1 is the hatchet, because the log held from slot 0 was placed.
        Game.run("hold 1", "break 2001 65 5")
        assertEquals(1, logs())
        // The log still drops but gives no experience.
        assertEquals(before, xp())
    }
}
