package com.teltavel.rsmc

import example.HostExample
import net.minecraft.server.level.ServerPlayer

/** The game the tests play in: the mod started once, as the host example starts it, with its one player. */
object Game {
    val host: HostExample by lazy { HostExample.start() }
    val player: ServerPlayer get() = host.player()

    /** Starts a test from a clean slate: screens and menus closed, an empty inventory, full health, at the spawn, alone in the overworld. */
    fun fresh(): ServerPlayer {
        val player = player
        host.run("close")
        player.inventory.clearContent()
        player.heal(player.maxHealth)
        host.run("tp 0.5 65 0.5 minecraft:overworld")
        player.level.allEntities.filter { it !== player }.forEach { it.discard() }
        return player
    }

    /** Plays the action lines (the host example's actions) and returns what the player saw. */
    fun run(vararg lines: String): String = lines.joinToString("") { host.run(it) }
}
