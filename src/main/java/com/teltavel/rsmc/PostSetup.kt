package com.teltavel.rsmc

import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * After loading (mod bus): reports what the mod registered, warning when its items or blocks are missing.
 */
object PostSetup {
    @SubscribeEvent
    fun onLoadComplete(event: FMLLoadCompleteEvent) {
        val items = ForgeRegistries.ITEMS.keys.count { it.namespace == "rsmc" }
        val blocks = ForgeRegistries.BLOCKS.keys.count { it.namespace == "rsmc" }
        if (items == 0 || blocks == 0) LOGGER.warn("RSMC: registration incomplete ($items items, $blocks blocks)")
        else LOGGER.info("RSMC: loaded $items items and $blocks blocks")
    }
}
