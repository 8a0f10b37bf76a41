/*
 * Checks that starting the mod through Game fills the item, block, entity and container registries
 * with rsmc entries and loads the skills, drop tables and mob variants.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the mod starts like under Forge, fills its registries and loads its plugins`() {
        // Reading the player starts the lazy host before any registry is checked.
        Game.player
        for (registry in listOf(ForgeRegistries.ITEMS, ForgeRegistries.BLOCKS, ForgeRegistries.ENTITIES, ForgeRegistries.CONTAINERS)) {
            assertTrue(registry.keys.any { it.namespace == "rsmc" }, "no rsmc entries in $registry")
        }
        for (manager in listOf(Skills, DropTables, MobVariants)) {
            assertTrue(manager.keys.isNotEmpty(), "no ${manager.name} loaded")
        }
    }
}
