package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.capability.useScriptData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.barrows.BarrowsData
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.GameType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The blood medallion to the barrows, a brother summoned in his crypt and killed, the chest looted, and back. */
class BarrowsTest {
    private fun enter() {
        // Clears the barrows script data, so no kill from an earlier test counts.
        Game.fresh().useScriptData { it.remove("barrows") }
        // The medallion stays in slot 0 for the way back.
        Game.run("give rsmc:blood_medallion", "hold 0", "useitem", "hold 1")
    }

    private fun ahrim() = Game.player.level.allEntities.first { it.type.registryName.toString() == "rsmc:ahrim" } as LivingEntity

    @Test
    fun `a brother is summoned, killed and the chest looted`() {
        enter()
        val p = Game.player
        assertEquals("rsmc:dungeon/barrows", p.level.dimension().location().toString())
        Game.run("use 1 65 1") // Ahrim's mound: down into his crypt
        assertTrue("has risen!" in Game.run("use -10 54 -13"))
        // The brother is bound to the player who summoned him.
        assertEquals(p.uuid, ahrim().persistentData.m_128342_("player"))
        // At 1 health, one landed hit kills him.
        ahrim().health = 1f
        val potential = ahrim().rsmc.skills.combatLevel // what his kill adds
        p.setGameMode(GameType.CREATIVE) // Ahrim's spells hit hard: keep the level 1 player alive through the fight
        for (s in listOf(Skills.ATTACK, Skills.STRENGTH)) p.rsmc.skills[s].currentLevel = 99 // hits that land and do damage
        val swings = buildString { // a hit often misses Ahrim
            // Up to 40 rounds, stopping once he is dead; the 40 ticks let the attack time pass.
            for (i in 1..40) if (ahrim().isAlive) append(Game.run("tick 40", "attack rsmc:ahrim", "tick 2"))
        }
        p.setGameMode(GameType.SURVIVAL)
        // The kill reaches the client in the player's script data packet.
        assertTrue("packet: EntityScriptDataMessage{entityId=${p.id} data={barrows={killCount=1" in swings, swings)
        assertTrue("ahrim={killed=true" in swings && "basePotential=$potential}" in swings, swings)
        val fight = Game.run("use -10 54 -13")
        assertTrue("You've already slain this brother!" in fight, fight)
        Game.run("tp 0.5 45 1.5", "use 0 46 0")
        // Slot 0 holds the medallion, so the loot is looked for in slots 1 to 35.
        assertTrue((1..35).any { !p.inventory.getItem(it).isEmpty })
        Game.run("hold 0", "useitem")
        assertEquals("minecraft:overworld", p.level.dimension().location().toString())
        // Leaving removes the brother from the barrows level.
        assertTrue(Game.host.server().getLevel(BarrowsData.levelKey)!!.allEntities.none { it.type.registryName.toString() == "rsmc:ahrim" })
    }

    @Test
    fun `the chest gives nothing before a kill`() {
        enter()
        assertTrue("You haven't killed anything yet..." in Game.run("tp 0.5 45 1.5", "use 0 46 0"))
        assertTrue((1..35).all { Game.player.inventory.getItem(it).isEmpty })
    }
}
