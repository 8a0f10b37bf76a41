package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.CleanDropsEvent

/** An item that changes the drops handed to its holder; returns true when it changed them. */
interface DropCleaner {
    fun clean(event: CleanDropsEvent): Boolean
}
