/*
 * Lights logs and incense burners with a tinderbox through Game.run and checks the block id and
 * firemaking XP after each step. firemaking is a getter, so each use reads the skill of the player
 * that Game.fresh() set up.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FiremakingTest {
    private val firemaking get() = Game.player.rsmc.skills[Skills.FIREMAKING]
    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()

    @Test
    fun `a tinderbox lights a log into a bonfire that takes more logs and burns out`() {
        Game.fresh()
        // The tinderbox lands in slot 0 and the 3 logs in slot 1; the log to light stands on dirt.
        Game.run("tp 2050.5 65 0.5", "give rsmc:tinderbox", "give minecraft:oak_log 3", "hold 0",
            "setblock 2051 64 0 minecraft:dirt", "setblock 2051 65 0 minecraft:oak_log")
        var before = firemaking.totalExperience
        // Using the tinderbox on the placed log turns it into rsmc:bonfire.
        Game.run("use 2051 65 0")
        assertEquals("rsmc:bonfire", block(2051, 65, 0))
        assertTrue(firemaking.totalExperience > before)
        before = firemaking.totalExperience
        // Using the held logs on the bonfire takes one of them, 3 down to 2.
        Game.run("tick 200", "hold 1", "use 2051 65 0")
        assertEquals(2, Game.player.inventory.getItem(1).count)
        assertTrue(firemaking.totalExperience > before)
        // 200 ticks plus these 1300 make 1500 ticks after lighting, by which point the bonfire has
        // burnt out to air.
        Game.run("tick 1300")
        assertEquals("minecraft:air", block(2051, 65, 0))
    }

    @Test
    fun `an incense burner with a herb is lit for xp`() {
        Game.fresh()
        // saved is read before the level change and written back at the end, so the XP total ends
        // where it started.
        val saved = firemaking.totalExperience
        firemaking.currentLevel = 50
        val before = firemaking.totalExperience
        Game.run("tp 2100.5 65 0.5", "give rsmc:item_herb_guam", "give rsmc:tinderbox", "setblock 2101 65 0 rsmc:block_burner_bronze",
            "hold 0", "use 2101 65 0", "hold 1", "use 2101 65 0")
        assertTrue(Game.player.inventory.getItem(0).isEmpty)
        assertTrue(firemaking.totalExperience > before)
        firemaking.totalExperience = saved
    }

    @Test
    fun `an incense burner above the player's firemaking level is not lit`() {
        Game.fresh()
        firemaking.currentLevel = 3 // enough for the guam, not for a rune burner
        val before = firemaking.totalExperience
        Game.run("tp 2110.5 65 0.5", "give rsmc:item_herb_guam", "give rsmc:tinderbox", "setblock 2111 65 0 rsmc:block_burner_rune",
            "hold 0", "use 2111 65 0", "hold 1", "use 2111 65 0")
        // The same steps as the lit test, on a rune burner; unchanged XP means it was not lit.
        assertEquals(before, firemaking.totalExperience)
    }
}
