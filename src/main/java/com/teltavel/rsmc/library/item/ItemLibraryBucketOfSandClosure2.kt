/*
 * Factory creating a sand bucket item that uses the shared crafting properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSandBucket

// Items

internal object ItemLibraryBucketOfSandClosure2: () -> ItemSandBucket {
    override fun invoke() = ItemSandBucket(Props.crafting)
}
