/*
 * Reads the test game's tooltip text with the client's shift key set down or up.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import net.minecraft.client.Minecraft
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The mod's tooltip lines: value, big counts, and the extra info while shift is held. */
class TooltipTest {
    private fun tooltip(shift: Boolean): String {
        val key = Minecraft.getInstance().options.keyShift
        key.setDown(shift)
        try {
            return Game.run("tooltip")
        } finally {
            // Released even on failure, so a held shift cannot reach later tests.
            key.setDown(false)
        }
    }

    @Test
    fun `a weapon shows its value, and its requirement with shift`() {
        Game.fresh()
        Game.run("give rsmc:item_scimitar_rune", "hold 0")
        val plain = tooltip(false)
        // Without shift the tooltip shows the value with its thousands comma and the hint to hold
        // shift.
        assertTrue("tooltip.item.value(1,945)" in plain && "tooltip.item.show_info" in plain, plain)
        val shifted = tooltip(true)
        assertTrue("tooltip.skill.requirement(50, skill.attack)" in shifted, shifted)
        // Holding shift replaces the hint with the requirement.
        assertFalse("tooltip.item.show_info" in shifted)
    }

    @Test
    fun `a big stack shows its count and total value`() {
        Game.fresh()
        val out = Game.run("give rsmc:item_rune_air 250000", "hold 0", "tooltip")
        // A total of 1,250,000 over 250000 runes is 5 per rune.
        assertTrue("tooltip.item.count(250000)" in out && "(x250000 1,250,000)" in out, out)
    }
}
