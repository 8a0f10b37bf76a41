/*
 * Checks herb cleaning against the herblore level, filling vials from water and fruit, and brewing
 * in the potion crucible over a bonfire. Each test resets the player with Game.fresh() and sets
 * the level through the herblore getter before acting.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.block.tileentity.BlockEntityFire
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HerbloreTest {
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }
    /**
     * A getter, so each read fetches the current player's skill.
     */
    private val herblore get() = Game.player.rsmc.skills[Skills.HERBLORE!!]

    @Test
    fun `cleaning grimy herbs cleans 1 + level 10ths of them and gives herblore XP`() {
        Game.fresh()
        herblore.currentLevel = 30
        val xp = herblore.totalExperience
        Game.run("tick 100", "give rsmc:item_grimy_guam 5", "hold 0", "useitem")
        // At level 30, 1 + 30 / 10 = 4 of the 5 grimy herbs are cleaned and 1 stays grimy.
        assertEquals(4, count("rsmc:item_herb_guam"))
        assertEquals(1, count("rsmc:item_grimy_guam"))
        // Four cleaned herbs at 2.8 each give 11.2 XP; the 1e-6 tolerance absorbs floating-point
        // error.
        assertEquals(4 * 2.8, herblore.totalExperience - xp, 1e-6)
    }

    @Test
    fun `below the herb's level nothing is cleaned`() {
        Game.fresh()
        herblore.currentLevel = 1
        Game.run("tick 100", "give rsmc:item_grimy_guam 5", "hold 0", "useitem")
        // At level 1 the whole stack stays grimy and no clean herb appears.
        assertEquals(5, count("rsmc:item_grimy_guam"))
        assertEquals(0, count("rsmc:item_herb_guam"))
    }

    @Test
    fun `an empty vial dipped in water becomes a vial of water, fruit juices a vial`() {
        val p = Game.fresh()
        herblore.currentLevel = 120
        // Looking straight down aims the vial at the water placed at y 64 under the player.
        p.xRot = 90f
        Game.run("setblock 3000 64 1 minecraft:water", "tp 3000.5 65 1.5", "give rsmc:item_empty_vial", "hold 0", "useitem")
        assertEquals(1, count("rsmc:item_liquid_water"))
        // The apple in slot 1 is used with the water vial in the inventory; the vial of water
        // becomes apple juice.
        Game.run("tick 100", "give rsmc:item_fruit_apple", "hold 1", "useitem")
        assertEquals(1, count("rsmc:item_liquid_apple"))
        assertEquals(0, count("rsmc:item_liquid_water"))
        p.xRot = 0f
    }

    @Test
    fun `the potion crucible on a fire brews an ingredient, a herb and a liquid into a potion`() {
        val p = Game.fresh()
        herblore.currentLevel = 99
        val xp = herblore.totalExperience
        // The bonfire sits directly under the crucible; the next line starts it burning for 1000
        // so the crucible can brew.
        Game.run("give rsmc:item_crop_cabbage", "give rsmc:item_herb_guam", "give rsmc:item_liquid_apple", "setblock 3002 64 0 rsmc:bonfire", "setblock 3002 65 0 rsmc:block_potion_crucible")
        (p.level.getBlockEntity(BlockPos(3002, 64, 0)) as BlockEntityFire).startBurning(1000)
        // the crucible menu: 0 ingredient, 1 herb, 2 liquid, 3 the potion; the hotbar from slot 4
        val out = Game.run("use 3002 65 0", "click 4", "click 0", "click 5", "click 1", "click 6", "click 2", "tick 120", "close")
        // The clicks move hotbar menu slots 4, 5 and 6 (cabbage, guam and apple juice, in the
        // order given) into menu slots 0, 1 and 2; tick 120 lets the brew finish before close.
        assertTrue("screen opened: ScreenPotionCrucible" in out, out)
        assertEquals(1, count("rsmc:item_potion_3"))
        assertTrue(herblore.totalExperience > xp)
    }
}
