/*
 * Puts the player over a single water block in a chosen biome, with a net in hand and looking
 * down, then uses the net and checks shrimp count and fishing XP. shrimp counts only the 36 main
 * inventory slots.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Registry
import net.minecraft.world.level.biome.Biomes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FishingTest {
    private fun xp() = Game.player.rsmc.skills[Skills.FISHING].totalExperience
    /**
     * Sums the counts of raw shrimp across slots 0 to 35.
     */
    private fun shrimp() = (0 until 36).map { Game.player.inventory.getItem(it) }
        .filter { Registry.ITEM.getKey(it.item).toString() == "rsmc:item_raw_shrimp" }.sumOf { it.count }

    /** Stands over a water source at (x, 64, 0) in [biome], looking down at it, net in hand. */
    private fun atWater(x: Int, biome: net.minecraft.resources.ResourceKey<net.minecraft.world.level.biome.Biome>) {
        Game.fresh()
        Game.player.level.setBiome(x, 0, x, 0, biome)
        Game.run("tp $x.5 65 0.5", "setblock $x 64 0 minecraft:water", "give rsmc:item_fishing_small_net", "hold 0")
        // A pitch of 90 looks straight down at the water block below.
        Game.player.xRot = 90f
    }

    @Test
    fun `a small net in ocean water catches shrimp with fishing xp`() {
        atWater(2030, Biomes.f_48174_)
        val before = xp()
        // Up to 20 rounds of useitem plus 100 ticks, stopping once any shrimp is held: 2000 ticks
        // at most.
        for (i in 0 until 20) if (shrimp() == 0) Game.run("useitem", "tick 100")
        // Pitch is reset before the assertions so that a failing check still leaves it reset.
        Game.player.xRot = 0f
        assertTrue(shrimp() > 0)
        assertTrue(xp() > before)
    }

    @Test
    fun `nothing is caught in water outside the ocean`() {
        atWater(2032, Biomes.f_48202_)
        val before = xp()
        val seen = Game.run("useitem", "tick 100", "useitem")
        Game.player.xRot = 0f
        // The recorded output has to contain FAIL, and nothing is caught or gained.
        assertTrue("FAIL" in seen, seen)
        assertEquals(0, shrimp())
        assertEquals(before, xp())
    }
}
