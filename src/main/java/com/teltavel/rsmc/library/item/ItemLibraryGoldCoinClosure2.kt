/*
 * Supplies a coin item made by pile in the magic group, with CoinPickup attached as its pickup
 * handler.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.itemhandlers.pickup.CoinPickup
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.item.pickupHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemLibraryGoldCoinClosure2 : () -> Item {
    override fun invoke(): Item {
        val item = pile(ItemGroups.magic)
        // The handler is set on the item that pile returns, before that item goes back to the
        // caller.
        item.pickupHandler = CoinPickup
        return item
    }
}
