/*
 * Tests Construction: placing planks with nails and a level check, room prefabs built in the
 * world, the workbench making a prefab, and the teleporter to and from the player's own house
 * dimension. The helpers read the inventory, blocks and the skill of the current player.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.BlockEntityWorkbench
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import com.teltavel.rsmc.library.item.ItemLibrary
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConstructionTest {
    /**
     * Adds up counts across all stacks of the named item.
     */
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }
    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()
    /**
     * This getter reads the skill again on every access, so after Game.fresh() it refers to the
     * new player.
     */
    private val construction get() = Game.player.rsmc.skills[Skills.CONSTRUCTION!!]

    @Test
    fun `placing planks uses nails and gives construction XP`() {
        Game.fresh()
        construction.currentLevel = 99
        val xp = construction.totalExperience
        // The planks are placed on the dirt at y 64, so they end up at y 65.
        Game.run("setblock 3050 64 0 minecraft:dirt", "give rsmc:block_planks_oak 2", "give rsmc:nail 10", "hold 0", "place 3050 64 0")
        assertEquals("rsmc:block_planks_oak", block(3050, 65, 0))
        // One placed plank uses 4 of the 10 nails, leaving 6.
        assertEquals(6, count("rsmc:nail"))
        assertTrue(construction.totalExperience > xp)
    }

    @Test
    fun `without nails or below the level the planks are not placed`() {
        Game.fresh()
        construction.currentLevel = 99
        Game.run("setblock 3051 64 0 minecraft:dirt", "give rsmc:block_planks_oak 2", "hold 0", "place 3051 64 0")
        // With no nails given, nothing is placed even at level 99.
        assertEquals("minecraft:air", block(3051, 65, 0))
        construction.currentLevel = 1
        Game.run("give rsmc:nail 10", "place 3051 64 0")
        assertEquals("minecraft:air", block(3051, 65, 0))
        // The failed placement at level 1 uses none of the 10 nails.
        assertEquals(10, count("rsmc:nail"))
    }

    @Test
    fun `a room prefab used on the ground builds the room and is used up`() {
        val p = Game.fresh()
        val prefab = ItemStack(ItemLibrary.constructionPrefab)
        // The prefab's kind, size and material are read from these tag keys.
        prefab.orCreateTag.apply { putString("prefab", "room"); putInt("roomSize", 4); putString("material", "rsmc:block_planks_oak") }
        p.inventory.add(prefab)
        Game.run("hold 0", "setblock 3056 64 0 minecraft:dirt", "use 3056 64 0")
        assertEquals("rsmc:block_planks_oak", block(3056, 64, 0))
        // Blocks at both y 64 and y 69 show that the room is built up from the ground and not just
        // laid as a floor.
        assertEquals("rsmc:block_planks_oak", block(3056, 69, 0))
        assertEquals(0, count("rsmc:item_construction_prefab"))
    }

    @Test
    fun `the workbench makes a room prefab of the planks and nails in its grid, in its time`() {
        val p = Game.fresh()
        val xp = construction.totalExperience
        // 64 planks and 128 nails in the grid, a plank to build with, 4 nails for the room's width
        Game.run("tp 3065.5 65 0.5", "setblock 3066 65 0 rsmc:block_workbench", "give rsmc:block_planks_common 64", "give rsmc:nail 132",
            "give rsmc:block_planks_common 1", "use 3066 65 0", "click 52", "click 0", "click 53", "click 1", "click 2", "click 51", "click 54", "click 49", "tick 600")
        // After 600 ticks the prefab is not finished yet; the extra 40 ticks below complete it.
        assertEquals(0, count("rsmc:item_construction_prefab"))
        Game.run("tick 40", "close")
        val prefab = p.inventory.items.first { it.item == ItemLibrary.constructionPrefab }
        assertEquals("room", prefab.tag!!.getString("prefab"))
        assertEquals(4, prefab.tag!!.getInt("roomSize"))
        // The workbench keeps a separate container for each player, so the grid is read through
        // the player's instance data.
        val grid = (p.level.getBlockEntity(BlockPos(3066, 65, 0)) as BlockEntityWorkbench).getInstanceData(p).container
        // All 49 grid slots must be emptied by the craft.
        assertTrue((0 until 49).all { grid.getItem(it).isEmpty })
        assertTrue(construction.totalExperience > xp)
    }

    @Test
    fun `the POH teleporter takes the player to their own house and back`() {
        val p = Game.fresh()
        Game.run("tp 3060.5 65 0.5", "setblock 3061 65 0 rsmc:block_poh_teleporter", "use 3061 65 0")
        // The house dimension is named after the player's UUID, so each player gets their own.
        assertEquals("rsmc:poh/${p.uuid}", p.level.dimension().location().toString())
        // The player arrives one block above the teleporter that stands at 0, 65, 0.
        assertEquals(BlockPos(0, 66, 0), p.blockPosition())
        assertEquals("rsmc:block_poh_teleporter", block(0, 65, 0))
        // The player's level must be the one the server holds for that dimension.
        assertSame(p.level, Game.host.server().getLevel(p.level.dimension()))
        Game.run("use 0 65 0")
        assertEquals("minecraft:overworld", p.level.dimension().location().toString())
        // The return trip puts the player back where they stood before using the overworld
        // teleporter.
        assertEquals(BlockPos(3060, 65, 0), p.blockPosition())
    }
}
