package com.teltavel.rsmc.client.gui.interfaces

/** Told when it loses the keyboard focus. */
interface LostFocusEvent {
    fun lostFocus()
}
