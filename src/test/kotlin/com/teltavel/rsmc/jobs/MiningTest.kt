/*
 * Breaks rsmc ore blocks with a bronze pickaxe and checks the ore in the inventory, mining XP, the
 * empty rock it leaves and its respawn, and that a full inventory blocks mining.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MiningTest {
    private fun xp() = Game.player.rsmc.skills[Skills.MINING].totalExperience
    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()

    @Test
    fun `mining copper gives the ore and xp, leaves an empty rock that respawns`() {
        Game.fresh()
        // The pickaxe takes slot 0, so the mined ore is expected in slot 1.
        Game.run("give rsmc:item_pickaxe_bronze", "hold 0", "tp 2010.5 65 0.5", "setblock 2011 65 0 rsmc:block_ore_copper")
        val before = xp()
        Game.run("break 2011 65 0")
        assertEquals("rsmc:item_ore_copper", Registry.ITEM.getKey(Game.player.inventory.getItem(1).item).toString())
        assertTrue(xp() > before)
        // The ore block is replaced by rsmc:block_ore_empty rather than air.
        assertEquals("rsmc:block_ore_empty", block(2011, 65, 0))
        // 81 ticks later the rock is copper ore again.
        Game.run("tick 81")
        assertEquals("rsmc:block_ore_copper", block(2011, 65, 0))
    }

    @Test
    fun `a full inventory refuses mining`() {
        Game.fresh()
        // 2240 dirt is 35 stacks of 64, which fills every main slot besides the pickaxe's.
        Game.run("give rsmc:item_pickaxe_bronze", "hold 0", "give minecraft:dirt 2240", "tp 2010.5 65 2.5", "setblock 2011 65 3 rsmc:block_ore_copper")
        val before = xp()
        Game.run("break 2011 65 3")
        // With no free slot, the ore block stays and no XP is gained.
        assertEquals("rsmc:block_ore_copper", block(2011, 65, 3))
        assertEquals(before, xp())
    }
}
