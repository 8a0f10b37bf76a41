package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.agility.AgilityCourses
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object AgilityEventHandler {
    /** Checks, once per player tick on the server, whether the player reached the next checkpoint of a course. */
    @SubscribeEvent
    fun onPlayerTick(event: TickEvent.PlayerTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        val player = event.player
        if (player.level.isClientSide) return
        AgilityCourses.updateProgress(player)
    }
}
