/*
 * Builds an ItemSeed with farming properties, then tints it with the colour fixed at construction.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.tint

internal class ItemLibrarySeedClosure(private val color: Int) : () -> ItemSeed {
    override fun invoke() = ItemSeed(Props.farming).tint(color)
}
