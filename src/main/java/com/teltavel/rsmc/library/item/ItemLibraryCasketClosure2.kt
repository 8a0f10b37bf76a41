/*
 * Builds a lockbox item from the special item group's properties, tints it with the casket color
 * and tags it with the legacy name item_casket.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.eventhandler.legacy
import com.teltavel.rsmc.item.ItemLockbox
import com.teltavel.rsmc.library.item.colors.CasketColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object ItemLibraryCasketClosure2 : () -> ItemLockbox {
    override fun invoke() = ItemLockbox(ItemGroups.special.props)
        .tint(CasketColor).legacy("item_casket")
}
