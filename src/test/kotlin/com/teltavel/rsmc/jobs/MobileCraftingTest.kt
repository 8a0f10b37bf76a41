/*
 * Drives the mobile crafting menu through Game's text commands and checks the inventory slots,
 * fletching experience and container state it leaves behind. Each test starts from Game.fresh(),
 * gives items, opens the menu with the mobile_crafting key, then either clicks a recipe or clicks
 * one slot onto another and closes the menu. xp() and slot() read the live player on every call,
 * so each sees the state after the last command.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerMobileCrafting
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.core.Registry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MobileCraftingTest {
    private fun xp() = Game.player.rsmc.skills[Skills.FLETCHING].totalExperience
    /**
     * Renders a slot as "-" when empty, else as count and registry id, e.g. "8
     * rsmc:item_arrowshaft", so assertions compare plain strings.
     */
    private fun slot(i: Int) = Game.player.inventory.getItem(i).let { if (it.isEmpty) "-" else "${it.count} ${Registry.ITEM.getKey(it.item)}" }

    @Test
    fun `the mobile crafting menu cuts logs into arrow shafts until the logs run out`() {
        Game.fresh()
        // Game.run returns the text shown for its commands; the "screen" command's text must list
        // the arrow shaft recipe before it is clicked.
        val seen = Game.run("give rsmc:item_knife", "give minecraft:oak_log 2", "key mobile_crafting", "screen")
        assertTrue("rsmc:item_arrowshaft" in seen, seen)
        val before = xp()
        Minecraft.getInstance().screen!!.m_6375_(140.0, 20.0, 0) // the first recipe: arrow shafts
        // 200 ticks let the repeated craft use both logs: slot 1 must end empty and slot 2 must
        // hold 8 shafts, so 2 logs yield 8.
        Game.run("tick 200")
        assertEquals("-", slot(1))
        assertEquals("8 rsmc:item_arrowshaft", slot(2))
        assertTrue(xp() > before)
        // The field is cast to ContainerMobileCrafting, so the menu must still be open; its
        // crafting flag false means the repeated craft stopped once the logs ran out.
        assertEquals(false, (Game.player.f_36096_ as ContainerMobileCrafting).crafting)
        Game.run("close")
    }

    @Test
    fun `arrow shafts clicked onto feathers make headless arrows`() {
        Game.fresh()
        val before = xp()
        // Slot 0 gets the shafts and slot 1 the feathers; clicking 0 then 1 uses one onto the
        // other, and all 15 of each must become 15 headless arrows in slot 0.
        Game.run("give rsmc:item_arrowshaft 15", "give rsmc:item_feather_orange 15", "key mobile_crafting", "click 0", "click 1", "close")
        assertEquals("15 rsmc:headless_arrow", slot(0))
        assertEquals("-", slot(1))
        assertTrue(xp() > before)
    }

    @Test
    fun `a chisel onto a bronze dagger scraps the dagger and wears the chisel`() {
        Game.fresh()
        Game.run("give rsmc:item_chisel", "give rsmc:item_dagger_bronze", "key mobile_crafting", "click 0", "click 1", "close")
        assertEquals("4 rsmc:bronze_metal_scrap", slot(0))
        assertEquals("1 rsmc:item_chisel", slot(1))
        // The chisel stays in slot 1 and its damage goes from 0 to 1.
        assertEquals(1, Game.player.inventory.getItem(1).damageValue)
    }

    @Test
    fun `stringing a shortbow needs fletching level 5`() {
        Game.fresh() // new RSMC data each time: set the level on the fresh player's skills
        Game.player.rsmc.skills[Skills.FLETCHING].currentLevel = 4
        Game.run("give rsmc:item_bowstring", "give rsmc:item_unstrung_shortbow_common", "key mobile_crafting", "click 0", "click 1", "close")
        // At level 4 none of the 36 slots may hold the strung bow, wherever the craft might have
        // put it.
        assertTrue((0 until 36).none { slot(it) == "1 rsmc:item_shortbow_common" })
        // A second fresh start clears the first attempt's items before retrying at level 5.
        Game.fresh()
        Game.player.rsmc.skills[Skills.FLETCHING].currentLevel = 5
        val before = xp()
        Game.run("give rsmc:item_bowstring", "give rsmc:item_unstrung_shortbow_common", "key mobile_crafting", "click 0", "click 1", "close")
        assertEquals("1 rsmc:item_shortbow_common", slot(0))
        assertTrue(xp() > before)
    }
}
