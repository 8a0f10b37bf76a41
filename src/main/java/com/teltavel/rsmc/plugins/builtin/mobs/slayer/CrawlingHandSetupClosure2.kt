/*
 * Yields the result of stack() on bronze gauntlets each time it is invoked.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary

val CrawlingHandSetupClosure2 = {
    ItemLibrary.metal.bronze.gauntlets.stack()
}
