/*
 * Tests pickpocketing a villager at two thieving levels. pickpocketing sets the level, places a
 * sneaking player beside a summoned villager and runs the test body, then always turns sneaking
 * off and restores the saved XP.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThievingTest {
    private val thieving get() = Game.player.rsmc.skills[Skills.THIEVING]
    /**
     * Counts every item in the 36 main slots, so any stolen stack raises it above zero.
     */
    private fun loot() = (0 until 36).sumOf { Game.player.inventory.getItem(it).count }

    /** A crouching player next to a villager without a profession (pickpocket level 5), at thieving [level]. */
    private fun <T> pickpocketing(level: Int, test: () -> T): T {
        Game.fresh()
        val saved = thieving.totalExperience
        thieving.currentLevel = level
        Game.run("tp 2060.5 65 0.5", "summon minecraft:villager 2061 65 0.5", "sneak on")
        // The finally block restores the XP even if the test fails, so the next run starts from
        // the saved total.
        try { return test() } finally { Game.run("sneak off"); thieving.totalExperience = saved }
    }

    @Test
    fun `pickpocketing a villager gives loot and xp, or hurts on failure`() = pickpocketing(50) {
        val before = thieving.totalExperience
        // Makes up to 20 attempts and stops once anything is stolen. Each failed attempt must have
        // hurt the player, who is then healed by 20.
        for (i in 0 until 20) if (loot() == 0) {
            val health = Game.player.health
            val seen = Game.run("interact villager", "tick 80")
            assertTrue(loot() > 0 || Game.player.health < health, seen)
            Game.player.heal(20f)
        }
        assertTrue(loot() > 0)
        assertTrue(thieving.totalExperience > before)
    }

    @Test
    fun `below the pickpocket level nothing is stolen`() = pickpocketing(1) {
        val before = thieving.totalExperience
        // Two attempts at level 1 must steal nothing and give no XP.
        Game.run("interact villager", "tick 40", "interact villager")
        assertEquals(0, loot())
        assertEquals(before, thieving.totalExperience)
    }
}
