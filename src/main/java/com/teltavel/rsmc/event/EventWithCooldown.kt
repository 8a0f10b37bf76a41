package com.teltavel.rsmc.event

/** An event whose listeners may change the cooldown (in ticks) that follows the action. */
interface EventWithCooldown {
    /**
     * Shared by all listeners, each may read and change the value.
     */
    var cooldown: Int
}
