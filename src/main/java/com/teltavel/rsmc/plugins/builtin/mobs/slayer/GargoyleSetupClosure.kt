/*
 * Lambda returning a granite maul item stack from ItemLibrary when invoked.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary

val GargoyleSetupClosure = {
    ItemLibrary.graniteMaul.stack()
}
