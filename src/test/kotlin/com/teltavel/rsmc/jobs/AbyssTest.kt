/*
 * Plays the abyss through the game host: the player enters with the abyssal book from overworld x
 * 6000, must land on one of the generator's portal points with prayer drained to zero, and returns
 * to the block they left. A second test uses a boil without a tool and then the passage, checking
 * the message and which side of the ring the player ends on.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.world.abyss.AbyssData
import com.teltavel.rsmc.world.abyss.AbyssMapGenerator
import net.minecraft.core.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The abyssal book to the abyss (prayer drained) and back; the ring's obstacles. */
class AbyssTest {
    private fun enter() {
        Game.fresh()
        // The book goes into slot 0 and is used there; the test selects slot 0 again to use it for
        // the way back.
        Game.run("tp 6000.5 65 0.5", "give rsmc:abyssal_book", "hold 0", "useitem", "hold 1")
    }

    @Test
    fun `the book takes the player into the abyss and back`() {
        enter()
        val p = Game.player
        assertEquals(AbyssData.levelKey, p.level.dimension())
        // Arrival counts only within 0.01 blocks of a portal point.
        assertTrue(AbyssMapGenerator.portals.any { it.distanceTo(p.position()) < 0.01 })
        assertEquals(0.0, p.rsmc.prayer.prayerPoints)
        Game.run("hold 0", "useitem")
        assertEquals("minecraft:overworld", p.level.dimension().location().toString())
        // The return puts the player back on the block they set out from.
        assertEquals(BlockPos(6000, 65, 0), p.blockPosition())
    }

    @Test
    fun `the passage lets through, a boil wants a tool`() {
        enter()
        assertTrue("info.abyss.boil.need_tool" in Game.run("tp -17 64 -9.5", "use -14 64 -8"))
        // A refused boil leaves the player on the outer side, x below -14.
        assertTrue(Game.player.x < -14)
        assertTrue("info.abyss.passage.success" in Game.run("tp -17 64 9.5", "use -14 64 8"))
        assertTrue(Game.player.x > -13) // on the inner side of the ring
    }
}
