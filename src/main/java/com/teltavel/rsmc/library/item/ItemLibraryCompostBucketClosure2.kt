/*
 * Factory object that builds a new compost bucket item from the farming group's properties on each
 * call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemCompostBucket
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryCompostBucketClosure2: () -> ItemCompostBucket {
    override fun invoke() = ItemCompostBucket(ItemGroups.farming.props)
}
