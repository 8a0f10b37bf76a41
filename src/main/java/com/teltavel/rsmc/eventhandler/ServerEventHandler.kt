package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.loadRSMCData
import com.teltavel.rsmc.plugins.RSMCPlugins
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ServerEventHandler {
    /** Loads the saved player data and the plugins (shared and per world) when a server starts. */
    @SubscribeEvent
    fun onServerStarting(event: ServerStartingEvent) {
        loadRSMCData()
        RSMCPlugins.load(event.server)
    }
}
