/*
 * Gives stacks through the give command and checks their counts per slot, the command's success
 * and failure text, and the abbreviated count the HUD prints.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** /give past 64 through the mod's mixins (max stack counts), and the short count on the stack. */
class LargeStacksTest {
    @Test
    fun `give puts a pile past 64 into one slot`() {
        val p = Game.fresh()
        val out = Game.run("give rsmc:item_rune_air 10000")
        // The success message carries the full count 10000.
        assertTrue("commands.give.success.single(10000" in out, out)
        assertEquals(10000, p.inventory.getItem(0).count)
    }

    @Test
    fun `give splits by the builtin vanilla stack count`() {
        val p = Game.fresh()
        Game.run("give minecraft:bucket 100")
        // 100 buckets split into 64 and 36, and slot 2 stays empty.
        assertEquals(listOf(64, 36, 0), (0..2).map { p.inventory.getItem(it).count })
    }

    @Test
    fun `give of more than 100 stacks fails and gives nothing`() {
        val p = Game.fresh()
        val out = Game.run("give minecraft:bucket 6401")
        // 6401 is over the 6400 limit, which is 100 stacks of 64, so the give fails and leaves the
        // inventory empty.
        assertTrue("failed: commands.give.failed.toomanyitems(6400" in out, out)
        assertTrue(p.inventory.isEmpty)
    }

    @Test
    fun `a big stack shows its count abbreviated`() {
        Game.fresh()
        val out = Game.run("give rsmc:item_gold_coin 250000", "hold 0", "hud")
        // 250000 coins are shown as 250K on the HUD.
        assertTrue("250K" in out, out)
    }
}
