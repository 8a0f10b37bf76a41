package com.teltavel.rsmc.client.gui.interfaces

/** Something the screen ticks while it is open. */
interface Tickable {
    fun tick()
}
