package com.teltavel.rsmc

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.setPlayerRSMC
import example.HostExample
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.GameType
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.EntityJoinWorldEvent

/** The game the tests play in: the mod started once, as the host example starts it, with its one player. */
object Game {
    /**
     * Started on first use and shared by every test in the run.
     */
    val host: HostExample by lazy { HostExample.start() }
    val player: ServerPlayer get() = host.player()

    /**
     * Starts a test from a clean slate: screens and menus closed, an empty inventory, new RSMC data (level 1 skills,
     * joined as the game joins a player), no effects, survival, looking ahead, full health, at the spawn, alone in the overworld.
     */
    fun fresh(): ServerPlayer {
        val player = player
        check(player.isAlive) { "the player died in an earlier test" } // the host has no respawn
        host.run("close")
        player.inventory.clearContent()
        player.inventory.selected = 0
        player.setPlayerRSMC(RSMCData())
        // The join event runs as for a real join, so values such as the max health come from the
        // new data.
        MinecraftForge.EVENT_BUS.post(EntityJoinWorldEvent(player, player.level))
        player.removeAllEffects()
        player.setGameMode(GameType.SURVIVAL)
        player.isShiftKeyDown = false
        player.xRot = 0f
        player.heal(player.maxHealth)
        host.run("tp 0.5 65 0.5 minecraft:overworld")
        // Clears what earlier tests left in the level, so lookups like single { } find only the
        // new entity.
        player.level.allEntities.filter { it !== player }.forEach { it.discard() }
        return player
    }

    /** Plays the action lines (the host example's actions) and returns what the player saw. */
    fun run(vararg lines: String): String = lines.joinToString("") { host.run(it) }
}
