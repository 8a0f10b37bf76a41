package com.teltavel.rsmc

import com.teltavel.rsmc.plugins.RSMCPlugins
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent

/**
 * Common setup (mod bus): once the registries are filled, the builtin plugins are set up and the script
 * types gathered, on the main thread, before a server or the network needs them.
 */
object CommonSetup {
    @SubscribeEvent
    fun onCommonSetup(event: FMLCommonSetupEvent) {
        event.enqueueWork {
            LOGGER.info("RSMC: ${RSMCPlugins.builtinScriptCodecs.size} builtin script types")
        }
    }
}
