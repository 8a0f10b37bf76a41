package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Registry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ArtisanTest {
    @Test
    fun `four leathers in the boots pattern make leather boots with crafting xp`() {
        Game.fresh()
        val before = Game.player.rsmc.skills[Skills.CRAFTING].totalExperience
        Game.run("tp 2095.5 65 0.5", "give rsmc:item_leather_common 4", "setblock 2096 65 0 rsmc:block_artisan_table", "use 2096 65 0",
            "click 10", "click 0 1", "click 2 1", "click 3 1", "click 5 1", "tick 100", "close")
        assertEquals("rsmc:item_boots_common", Registry.ITEM.getKey(Game.player.inventory.getItem(0).item).toString())
        assertTrue(Game.player.rsmc.skills[Skills.CRAFTING].totalExperience > before)
    }
}
