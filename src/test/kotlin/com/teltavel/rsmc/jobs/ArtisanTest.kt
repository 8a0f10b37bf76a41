/*
 * Tests the artisan table through scripted game commands: each test starts a fresh game, places
 * the table, moves items into it with clicks, waits with ticks, and then checks the player's
 * inventory. The first test checks that leather becomes boots and gives crafting XP. The second
 * assembles seven item-set pieces into one set item and dismantles it back.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Registry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ArtisanTest {
    @Test
    fun `four leathers in the boots pattern make leather boots with crafting xp`() {
        Game.fresh()
        // Crafting XP is read before the run so the later check only needs it to rise, not to
        // reach a fixed value.
        val before = Game.player.rsmc.skills[Skills.CRAFTING].totalExperience
        Game.run("tp 2095.5 65 0.5", "give rsmc:item_leather_common 4", "setblock 2096 65 0 rsmc:block_artisan_table", "use 2096 65 0",
            "click 10", "click 0 1", "click 2 1", "click 3 1", "click 5 1", "tick 100", "close")
        // The crafted boots are expected back in inventory slot 0, where the leather was.
        assertEquals("rsmc:item_boots_common", Registry.ITEM.getKey(Game.player.inventory.getItem(0).item).toString())
        assertTrue(Game.player.rsmc.skills[Skills.CRAFTING].totalExperience > before)
    }

    /**
     * Lists the registry names of non-empty stacks in inventory order, so callers that ignore
     * order must sort.
     */
    private fun items() = Game.player.inventory.items.filter { !it.isEmpty }.map { Registry.ITEM.getKey(it.item).toString() }

    @Test
    fun `the pieces of an item set assemble into the set item, which dismantles again`() {
        Game.fresh()
        val pieces = listOf("boots", "legs", "chest", "cowl", "vambrace", "buckler", "cloak").map { "rsmc:item_${it}_common" }
        // Piece i is moved from slot 10+i to slot i; for example, boots go 10→0 and the cloak goes
        // 16→6.
        Game.run("tp 2097.5 65 0.5", *pieces.map { "give $it" }.toTypedArray(), "setblock 2098 65 0 rsmc:block_artisan_table", "use 2098 65 0",
            *pieces.indices.flatMap { listOf("click ${10 + it}", "click $it") }.toTypedArray(), "tick 100")
        // Exactly one entry means all seven pieces were used up.
        assertEquals(listOf("rsmc:item_item_set"), items())
        Game.run("click 10", "click 0", "tick 100", "close")
        assertEquals(pieces.sorted(), items().sorted())
    }
}
