/*
 * Places deadfall traps in a set biome and ticks until one catches a kebbit, checking the trap
 * block, its barrier and their removal on each attempt. kebbits counts raw kebbits across the 36
 * main inventory slots.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.world.level.biome.Biomes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HunterTest {
    private fun kebbits() = (0 until 36).map { Game.player.inventory.getItem(it) }
        .filter { Registry.ITEM.getKey(it.item).toString() == "rsmc:item_raw_kebbit" }.sumOf { it.count }

    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()

    @Test
    fun `a deadfall in the plains catches a kebbit for its owner and goes with its barrier`() {
        Game.fresh()
        // Sets the biome for the column at x 2071, where the trap is placed.
        Game.player.level.setBiome(2071, 0, 2071, 0, Biomes.f_48202_)
        val before = Game.player.rsmc.skills[Skills.HUNTER].totalExperience
        Game.run("tp 2070.5 65 0.5", "setblock 2071 64 0 minecraft:dirt")
        // Up to 10 traps are placed, each ticked for 610; the loop stops placing once a kebbit is
        // held.
        for (i in 0 until 10) if (kebbits() == 0) { // a third of the triggers catch nothing
            Game.run("give rsmc:block_trap_deadfall", "hold 0", "place 2071 64 0")
            assertEquals("rsmc:block_trap_deadfall", block(2071, 65, 0))
            // Placing the trap also puts a barrier one block along z.
            assertEquals("minecraft:barrier", block(2071, 65, 1))
            Game.run("tick 610")
            // After 610 ticks both the trap and its barrier are gone, whether or not anything was
            // caught.
            assertEquals("minecraft:air", block(2071, 65, 0))
            assertEquals("minecraft:air", block(2071, 65, 1))
        }
        // Exactly one kebbit, since no trap is placed after the first catch.
        assertEquals(1, kebbits())
        assertTrue(Game.player.rsmc.skills[Skills.HUNTER].totalExperience > before)
    }

    @Test
    fun `a deadfall with no ground under it is not placed`() {
        Game.fresh()
        // The target at y 70 has air beneath it, so the trap is not placed.
        Game.run("tp 2080.5 65 0.5", "give rsmc:block_trap_deadfall", "hold 0", "place 2081 70 0")
        assertEquals("minecraft:air", block(2081, 70, 0))
        // The trap stays in slot 0.
        assertEquals(1, Game.player.inventory.getItem(0).count)
    }
}
