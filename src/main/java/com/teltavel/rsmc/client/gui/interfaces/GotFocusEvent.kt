package com.teltavel.rsmc.client.gui.interfaces

/** Told when it gets the keyboard focus. */
interface GotFocusEvent {
    fun gotFocus()
}
