/*
 * Tests rune crafting at altar blocks and the talisman's travel and pointing features, all on
 * fresh players with levels set through the runecrafting getter. Crafting tests give essence, set
 * an altar block and use it, then count items across the inventory. The travel tests follow the
 * player between the overworld and the altar dimension by checking dimension ids and block
 * positions.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RunecraftingTest {
    /**
     * Total count of one item across all main inventory stacks.
     */
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }
    private val runecrafting get() = Game.player.rsmc.skills[Skills.RUNECRAFTING!!]

    @Test
    fun `essence used on an altar becomes runes (6 at a time at level 1) and gives runecrafting XP`() {
        Game.fresh()
        runecrafting.currentLevel = 1
        val xp = runecrafting.totalExperience
        // Of 10 essence, 6 are bound in one use at level 1, leaving 4 and giving 6 air runes.
        Game.run("tick 100", "give rsmc:item_rune_essence 10", "hold 0", "setblock 3020 65 0 rsmc:block_rune_altar_air", "use 3020 65 0")
        assertEquals(4, count("rsmc:item_rune_essence"))
        assertEquals(6, count("rsmc:item_rune_air"))
        assertTrue(runecrafting.totalExperience > xp)
    }

    @Test
    fun `carried anima stones add 2 runes per batch, two talismans bind 8 times the essence`() {
        Game.fresh()
        runecrafting.currentLevel = 1
        // Reads the required stone count instead of writing it out; with 6 essence and twice that
        // many stones the result is 10 runes and no stones left, 4 more than without them.
        val per = ItemLibrary.rune.air.animaStonesRequired
        Game.run("tick 100", "give rsmc:item_rune_essence 6", "give rsmc:anima_stone ${per * 2}", "hold 0", "setblock 3022 65 0 rsmc:block_rune_altar_air", "use 3022 65 0")
        assertEquals(10, count("rsmc:item_rune_air"))
        assertEquals(0, count("rsmc:anima_stone"))
        Game.fresh()
        // This second fresh player uses the altar placed at 3022 before; 48 essence is 8 times one
        // batch of 6, and with 2 talismans all of it is used while one talisman is consumed.
        Game.run("tick 100", "give rsmc:item_rune_essence 48", "give rsmc:item_talisman_air 2", "hold 0", "use 3022 65 0")
        assertEquals(0, count("rsmc:item_rune_essence"))
        // At least one rune per essence.
        assertTrue(count("rsmc:item_rune_air") >= 48)
        assertEquals(1, count("rsmc:item_talisman_air"))
    }

    @Test
    fun `an altar above the player's level crafts nothing`() {
        Game.fresh()
        runecrafting.currentLevel = 1
        Game.run("tick 100", "give rsmc:item_rune_essence 10", "hold 0", "setblock 3021 65 0 rsmc:block_rune_altar_blood", "use 3021 65 0")
        // The blood altar at level 1 leaves all 10 essence and makes no blood runes.
        assertEquals(10, count("rsmc:item_rune_essence"))
        assertEquals(0, count("rsmc:item_rune_blood"))
    }

    @Test
    fun `the talisman opens the ruins to the altar dimension, the return portal brings the player back`() {
        val p = Game.fresh()
        Game.run("tp 3030.5 65 2.5", "setblock 3030 65 0 rsmc:block_rune_altar_ruins_air", "use 3030 65 0")
        // Using the ruins without a talisman keeps the player in the overworld.
        assertEquals("minecraft:overworld", p.level.dimension().location().toString())
        Game.run("give rsmc:item_talisman_air", "hold 0", "use 3030 65 0")
        assertEquals("rsmc:runecrafting/air", p.level.dimension().location().toString())
        // The player arrives at 2 65 2, near the air altar at 0 64 0.
        assertEquals(BlockPos(2, 65, 2), p.blockPosition())
        assertEquals("rsmc:block_rune_altar_air", Registry.BLOCK.getKey(p.level.getBlockState(BlockPos(0, 64, 0)).block).toString())
        // The return portal sits at 3003 65 3 in the altar dimension; using it must put the player
        // back on the block they stood on before, 3030 65 2.
        Game.run("setblock 3003 65 3 rsmc:block_return_portal_ruins", "use 3003 65 3")
        assertEquals("minecraft:overworld", p.level.dimension().location().toString())
        assertEquals(BlockPos(3030, 65, 2), p.blockPosition())
    }

    @Test
    fun `the talisman turns the player toward the nearest placed ruins, or says they are in range`() {
        val p = Game.fresh()
        // The ruins item is placed against the top of the dirt at 3035 64 0, so the ruins block
        // ends up at 3035 65 0.
        Game.run("tp 3035.5 65 2.5", "setblock 3035 64 0 minecraft:dirt", "give rsmc:block_rune_altar_ruins_air", "hold 0", "place 3035 64 0")
        assertEquals("rsmc:block_rune_altar_ruins_air", Registry.BLOCK.getKey(p.level.getBlockState(BlockPos(3035, 65, 0)).block).toString())
        val near = Game.run("give rsmc:item_talisman_air", "hold 0", "useitem")
        // The player stands about 2.5 blocks from the ruins, so the talisman only reports being in
        // range.
        assertTrue("info.talisman.in_range" in near, near)
        p.yRot = 0f
        Game.run("tp 3035.5 65 100.5", "useitem")
        // From 100 blocks further along z, the talisman must turn the player to yaw 180, back
        // toward the ruins, within 1 degree; floorMod maps a negative angle such as -180 to the
        // same value.
        assertEquals(180f, Math.floorMod(p.yRot.toInt(), 360).toFloat(), 1f)
        // Resets both angles, so later tests don't start turned.
        p.yRot = 0f
        p.xRot = 0f
    }
}
