/*
 * Tests cooking on a bronze range: raw shrimp is cooked or burnt one at a time, with XP only when
 * cooked. It also checks that a second use during the cooldown does nothing, and that a worn
 * searing ring loses charges while cooking.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Registry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CookingTest {
    private fun xp() = Game.player.rsmc.skills[Skills.COOKING].totalExperience
    /**
     * Only slots 0 to 35 are counted, which are the main inventory.
     */
    private fun count(name: String) = (0 until 36).map { Game.player.inventory.getItem(it) }
        .filter { Registry.ITEM.getKey(it.item).toString() == name }.sumOf { it.count }

    @Test
    fun `raw shrimp on a range cooks or burns, xp only when cooked`() {
        Game.fresh()
        Game.run("tp 2040.5 65 0.5", "give rsmc:item_raw_shrimp 10", "hold 0", "setblock 2041 65 0 rsmc:block_range_bronze")
        // Cooks one shrimp per pass, 40 ticks apart, until one comes out cooked; each pass must
        // use exactly one raw shrimp.
        for (raw in 10 downTo 1) {
            if (count("rsmc:item_cooked_shrimp") > 0) break
            val before = xp()
            Game.run("use 2041 65 0", "tick 40")
            assertEquals(raw - 1, count("rsmc:item_raw_shrimp"))
            // XP rises exactly when the shrimp came out cooked and not burnt.
            assertEquals(count("rsmc:item_cooked_shrimp") > 0, xp() > before)
        }
        // The loop stops at the first cooked shrimp, so exactly one exists.
        assertEquals(1, count("rsmc:item_cooked_shrimp"))
    }

    @Test
    fun `cooking waits out its cooldown, and a worn searing ring acts on it`() {
        val p = Game.fresh()
        val ring = ItemLibrary.jewelry.ring.getItem(ItemLibrary.crafting.first(), ItemLibrary.gem["topaz"]!!).apply { charm = Charms["searing"] }
        // The ring goes into the mod's HAND equipment slot.
        p.rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.HAND.ordinal, ring)
        Game.run("tp 2045.5 65 0.5", "give rsmc:item_raw_shrimp 10", "hold 0", "setblock 2046 65 0 rsmc:block_range_bronze", "use 2046 65 0", "use 2046 65 0")
        // Two uses in a row consume only one raw shrimp, because the second falls within the
        // cooldown.
        assertEquals(9, count("rsmc:item_raw_shrimp"))
        assertTrue(p.rsmc.equipment.inventory.hand.damageValue > 0)
        Game.run("tick 40") // the cooldown runs out for the next test
    }
}
