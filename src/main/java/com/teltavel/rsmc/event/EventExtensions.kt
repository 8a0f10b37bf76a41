@file:JvmName("EventExtensions")

package com.teltavel.rsmc.event

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event

/** Posts the event on the game bus; true when it was cancelled. */
fun Event.post(): Boolean = MinecraftForge.EVENT_BUS.post(this)

/**
 * Gives Java callers, who see a static function, the name postEvent.
 */
@JvmName("postEvent")
fun post(event: Event): Boolean = event.post()
