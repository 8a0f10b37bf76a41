/*
 * Supplies a drop-rolling item in the herblore tab under the key "item.grimyHerb".
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.DropRollingItem
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryUnidentifiedHerbClosure2 : () -> DropRollingItem {
    override fun invoke() = DropRollingItem(ItemGroups.herblore.props, "item.grimyHerb")
}
