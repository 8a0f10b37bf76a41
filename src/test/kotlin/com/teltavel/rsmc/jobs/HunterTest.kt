package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.world.level.biome.Biomes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HunterTest {
    private fun kebbits() = (0 until 36).map { Game.player.inventory.getItem(it) }
        .filter { Registry.ITEM.getKey(it.item).toString() == "rsmc:item_raw_kebbit" }.sumOf { it.count }

    @Test
    fun `a deadfall in the plains catches a kebbit for its owner and goes`() {
        Game.fresh()
        Game.player.level.setBiome(2071, 0, 2071, 0, Biomes.f_48202_)
        val before = Game.player.rsmc.skills[Skills.HUNTER].totalExperience
        Game.run("tp 2070.5 65 0.5")
        for (i in 0 until 10) if (kebbits() == 0) { // a third of the triggers catch nothing
            Game.run("give rsmc:block_trap_deadfall", "hold 0", "place 2071 65 0")
            assertEquals("rsmc:block_trap_deadfall", Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(2071, 65, 0)).block).toString())
            Game.run("tick 610")
            assertTrue(Game.player.level.getBlockState(BlockPos(2071, 65, 0)).isAir)
        }
        assertEquals(1, kebbits())
        assertTrue(Game.player.rsmc.skills[Skills.HUNTER].totalExperience > before)
    }
}
