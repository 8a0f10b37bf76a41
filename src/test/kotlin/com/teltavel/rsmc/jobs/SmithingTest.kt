/*
 * Tests smithing: smelting ore into a bar, striking a bar into arrowheads, mending a damaged
 * dagger on the anvil, and reading smelting and scrapping recipes back from data. The menu tests
 * drive each block through Game.run clicks, ticks and close, then read slots through slot. The
 * codec tests encode a builtin recipe from Recipes to JSON, parse it again and call getResult on
 * the parsed copy, so a field lost along the way shows up in the result.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.grid.scripts.Shapeless
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.mojang.serialization.JsonOps
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SmithingTest {
    private fun xp() = Game.player.rsmc.skills[Skills.SMITHING].totalExperience
    /**
     * Formats a slot as its count followed by its registry id, such as 1 rsmc:item_bar_bronze.
     */
    private fun slot(i: Int) = Game.player.inventory.getItem(i).let { "${it.count} ${Registry.ITEM.getKey(it.item)}" }

    @Test
    fun `copper and tin in the smelter grid make a bronze bar`() {
        Game.fresh()
        val before = xp()
        Game.run("tp 2080.5 65 0.5", "give rsmc:item_ore_copper", "give rsmc:item_ore_tin", "setblock 2081 65 0 rsmc:block_smelter",
            "use 2081 65 0", "click 10", "click 0", "click 11", "click 1", "tick 100", "close")
        // The bronze bar is expected in slot 0 once the smelter menu is closed.
        assertEquals("1 rsmc:item_bar_bronze", slot(0))
        assertTrue(xp() > before)
    }

    @Test
    fun `a bronze bar on the anvil struck with a hammer makes arrowheads`() {
        Game.fresh()
        val before = xp()
        Game.run("tp 2090.5 65 0.5", "give rsmc:item_hammer_bronze", "give rsmc:item_bar_bronze", "setblock 2091 65 0 rsmc:block_smithing_anvil",
            "hold 0", "use 2091 65 0", "click 11", "click 0", "close", "use 2091 65 0", "close")
        // The hammer was given first and the bar second, and four arrowheads are expected in slot
        // 1.
        assertEquals("4 rsmc:item_arrowhead_bronze", slot(1))
        assertTrue(xp() > before)
    }

    @Test
    fun `a nicked bronze dagger is mended on the anvil with one scrap, the bar and the other scrap given back`() {
        Game.fresh()
        Game.run("tp 2092.5 65 0.5", "give rsmc:item_hammer_bronze", "give rsmc:item_dagger_bronze{Damage:1}", "give rsmc:item_bar_bronze",
            "give rsmc:bronze_metal_scrap 10", "setblock 2093 65 0 rsmc:block_smithing_anvil", "hold 0", "use 2093 65 0",
            "click 11", "click 0", "click 12", "click 1", "click 13", "click 2", "close", "use 2093 65 0", "close")
        // One of the ten scraps is used, leaving 9, and the bar comes back unused in slot 3.
        assertEquals(listOf("1 rsmc:item_dagger_bronze", "9 rsmc:bronze_metal_scrap", "1 rsmc:item_bar_bronze"), (1..3).map(::slot))
        // The dagger was given with Damage 1, so a damage value of 0 means it was fully mended.
        assertEquals(0, Game.player.inventory.getItem(1).damageValue)
    }

    @Test
    fun `a smelting recipe read from data counts an ore listed twice, iron ore and one coal are too few for steel`() {
        val p = Game.fresh()
        val codec = Shapeless.CODEC.codec()
        // The steel recipe is encoded and parsed back, so the test works on the copy read from
        // data.
        val steel = codec.encodeStart(JsonOps.INSTANCE, Recipes["rsmc:item_bar_steel"]!!.mainScript as Shapeless)
            .flatMap { codec.parse(JsonOps.INSTANCE, it) }.result().get()
        Game.run("give rsmc:item_ore_iron", "give rsmc:item_ore_coal")
        // One iron ore and one coal give no result. With a second coal the recipe matches, which
        // needs the coal listed twice in the data to be counted twice.
        assertNull(steel.getResult(p, PlayerInventoryManager(p)))
        Game.run("give rsmc:item_ore_coal")
        assertNotNull(steel.getResult(p, PlayerInventoryManager(p)))
    }

    @Test
    fun `a scrapping recipe from data gives its own progress and success rate`() {
        val p = Game.fresh()
        val codec = ItemScrapping.CODEC.codec()
        // The bronze scrapping recipe becomes a JSON object, so its progress and success rate can
        // be overwritten before it is parsed.
        val json = codec.encodeStart(JsonOps.INSTANCE, Recipes["combine.scrap.bronze"]!!.mainScript as ItemScrapping).result().get().asJsonObject
        json.addProperty("progress", 5)
        json.addProperty("successRate", 0.5)
        val result = codec.parse(JsonOps.INSTANCE, json).result().get()
            .getResult(p, listOf(ItemStack(ItemLibrary.chisel), ItemStack(Registry.ITEM.get(ResourceLocation("rsmc", "item_dagger_bronze")))), 2)!!
        // Both 5 and 0.5 come from the edited JSON rather than from the builtin recipe.
        assertEquals(5, result.progress)
        assertEquals(0.5, result.success)
    }
}
