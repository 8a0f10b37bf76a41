/*
 * Checks that RSMC player data survives a save and reload, and that entities carry the RSMC and
 * cooldown capabilities with cooldowns counted in game ticks. The save test writes through a world
 * save, clears the in-memory data with setAllPlayerData, and reads it back with loadRSMCData.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.data.loadRSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setAllPlayerData
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.skill.Skills
import java.io.File
import net.minecraft.world.entity.LivingEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Player data persistence, capabilities and cooldowns. */
class PlayerDataTest {
    @Test
    fun `player XP is written to the rsmc data file when the world saves and read back after a restart`() {
        val player = Game.fresh()
        player.rsmc.skills[Skills["mining"]!!].addXP(150.0, player)
        Game.host.server().overworld().save(null, false, false)
        // The data file is per player uuid under rsmc/data, relative to the working directory.
        assertTrue(File("rsmc/data/${player.uuid}.dat").isFile)
        // Replacing the data with an empty map makes the 150 XP read later come only from the
        // file.
        setAllPlayerData(false, HashMap())
        loadRSMCData()
        assertEquals(150.0, player.rsmc.skills[Skills["mining"]!!].totalExperience)
    }

    @Test
    fun `mobs carry RSMC data and cooldowns, and a used cooldown blocks until its ticks have passed`() {
        val player = Game.fresh()
        Game.run("summon minecraft:zombie 1200.5 65 0.5")
        val zombie = player.level.allEntities.first { it is LivingEntity && it !== player }
        assertTrue(zombie.getCapability(Capabilities.rsmc.capability).isPresent)
        assertTrue(zombie.getCapability(Capabilities.cooldownData.capability).isPresent)
        Game.run("tick 21") // a key never used counts from game time 0
        // useCooldown returns false when the key is free and starts the 20-tick wait; a second
        // call within that wait returns true.
        assertFalse(player.useCooldown("j1.test", 20))
        assertTrue(player.useCooldown("j1.test", 20))
        // 21 ticks are one more than the cooldown, so the key is free again.
        Game.run("tick 21")
        assertFalse(player.useCooldown("j1.test", 20))
    }
}
