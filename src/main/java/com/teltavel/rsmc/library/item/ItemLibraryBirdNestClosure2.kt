/*
 * Creates a DropRollingItem from farming properties with the key "item.birdNest".
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.DropRollingItem

internal object ItemLibraryBirdNestClosure2 : () -> DropRollingItem {
    override fun invoke(): DropRollingItem {
        return DropRollingItem(Props.farming, "item.birdNest")
    }
}
