/*
 * Supplies a spell tablet that uses the default magic-tab properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibrarySpellTabletClosure2 : () -> ItemSpellTablet {
    override fun invoke() = ItemSpellTablet(ItemGroups.magic.props)
}
