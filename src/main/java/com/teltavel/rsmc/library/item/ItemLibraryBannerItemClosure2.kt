/*
 * Builds a BannerItem linking ItemLibrary.banner and ItemLibrary.wallBanner, using fresh default
 * Item.Properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.BannerItem
import net.minecraft.world.item.Item

internal object ItemLibraryBannerItemClosure2 : () -> BannerItem {
    override fun invoke(): BannerItem {
        return BannerItem(ItemLibrary.banner, ItemLibrary.wallBanner, Item.Properties())
    }
}
