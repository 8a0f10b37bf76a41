/*
 * Builds a clue scroll by writing its tag by hand (difficulty, clue kind, step count, current step
 * and offset from spawn), then completes it by using the scroll at the spot or on a creature
 * there. The third test reads that tag after use, so it relies on the tag being the held stack's
 * own.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.world.spawn
import net.minecraft.nbt.CompoundTag
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A clue scroll's trail, a dig-here clue 6000 blocks east of the spawn. */
class TreasureTrailsTest {
    private fun scroll(steps: Int): CompoundTag {
        Game.fresh()
        Game.run("give rsmc:clue_scroll", "hold 0")
        return Game.player.inventory.getItem(0).m_41784_().apply {
            m_128359_("difficulty", "easy"); m_128359_("clue", "easy.location")
            m_128405_("steps", steps); m_128405_("step", 0)
            m_128347_("xOff", 6000.0); m_128347_("zOff", 0.0)
        }
    }

    /**
     * Goes to the block centre at spawn x + 6000.5 and spawn z + 0.5.
     */
    private fun goToSpot() = Game.player.level.spawn.let { Game.run("tp ${it.x + 6000.5} 65 ${it.z + 0.5}") }

    @Test
    fun `the last clue done at its spot gives the casket`() {
        scroll(1)
        // Away from the spot, use only shows the coordinates hint.
        assertTrue("Travel to the x and z coordinates" in Game.run("useitem"))
        goToSpot()
        val out = Game.run("useitem")
        assertTrue("info.clue_scroll.complete" in out, out)
        // The casket goes to slot 1 and the scroll is used up.
        assertEquals("rsmc:casket", Game.player.inventory.getItem(1).item.registryName.toString())
        assertTrue(Game.player.inventory.getItem(0).isEmpty)
    }

    @Test
    fun `the scroll used on a creature at the spot does the clue`() {
        scroll(1)
        goToSpot()
        Game.run("summon minecraft:cow ${Game.player.x + 1} 65 ${Game.player.z}")
        val out = Game.run("interact cow")
        assertTrue("info.clue_scroll.complete" in out, out)
    }

    @Test
    fun `a step done draws the next clue and keeps the trail`() {
        val tag = scroll(2)
        goToSpot()
        assertTrue("info.clue_scroll.next" in Game.run("useitem"))
        assertEquals(1, tag.m_128451_("step"))
        assertFalse(tag.m_128441_("xOff"))
        // The tooltip counts from 1, so step index 1 of 2 shows as 2, 2.
        assertTrue("tooltip.clue_scroll.step(2, 2)" in Game.run("tooltip"))
    }

    @Test
    fun `a scroll without a difficulty has no clue`() {
        Game.fresh()
        assertTrue("info.clue_scroll.no_clue" in Game.run("give rsmc:clue_scroll", "hold 0", "useitem"))
    }
}
