/*
 * Sets up a survival player in the air runecrafting dimension with essence ore, dirt to break, and
 * an empty spot above dirt to place onto, then checks which breaks and placements take effect. The
 * creative test switches the game mode and restores survival in finally, so later tests start in
 * survival.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import net.minecraft.core.BlockPos
import net.minecraft.world.level.GameType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The mod's dimensions keep survival players from breaking (but essence) and placing; creative players may. */
class ProtectionTest {
    private fun inAltar() {
        Game.fresh()
        // Essence at 6001 65 0 may be mined and dirt at 6000 65 1 must stay; placing against the
        // dirt at 6000 64 2 would fill the air at 6000 65 2. Slot 0 gets the pickaxe, slot 1 the
        // dirt.
        Game.run("tp 6000.5 65 0.5 rsmc:runecrafting/air", "setblock 6001 65 0 rsmc:block_ore_essence", "setblock 6000 65 1 minecraft:dirt",
            "setblock 6000 64 2 minecraft:dirt", "setblock 6000 65 2 minecraft:air", "give rsmc:item_pickaxe_bronze", "give minecraft:dirt")
    }

    private fun block(x: Int, y: Int, z: Int) = Game.player.level.getBlockState(BlockPos(x, y, z)).block.registryName.toString()

    @Test
    fun `a survival player breaks essence only and places nothing`() {
        inAltar()
        assertTrue("not broken: Block{minecraft:dirt}" in Game.run("hold 0", "break 6000 65 1"))
        val mined = Game.run("break 6001 65 0")
        // Mining the essence ore must put rune essence in the inventory.
        assertTrue(Game.player.inventory.items.any { it.item.registryName.toString() == "rsmc:item_rune_essence" }, mined)
        Game.run("hold 1", "place 6000 64 2")
        assertEquals("minecraft:air", block(6000, 65, 2))
        // The single dirt stays in slot 1, so the placement used nothing.
        assertEquals(1, Game.player.inventory.getItem(1).count)
    }

    @Test
    fun `a creative player breaks and places`() {
        inAltar()
        Game.player.setGameMode(GameType.CREATIVE)
        try {
            Game.run("hold 0", "break 6000 65 1", "hold 1", "place 6000 64 2")
        } finally {
            Game.player.setGameMode(GameType.SURVIVAL)
        }
        assertEquals("minecraft:air", block(6000, 65, 1))
        assertEquals("minecraft:dirt", block(6000, 65, 2))
    }
}
