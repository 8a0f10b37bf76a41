/*
 * Each invocation constructs a new ItemEmptyVial, handing it the herblore group's properties
 * object.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemEmptyVial
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryEmptyVialClosure2 : () -> ItemEmptyVial {
    override fun invoke(): ItemEmptyVial {
        return ItemEmptyVial(ItemGroups.herblore.props)
    }
}
