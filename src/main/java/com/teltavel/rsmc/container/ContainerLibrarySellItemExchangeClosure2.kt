/*
 * Builds a sell-offer exchange container from the window id and player inventory alone, with no
 * extra data needed to open it.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibrarySellItemExchangeClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerSellOffer {

    override operator fun invoke(id: Int, inv: Inventory, buf: FriendlyByteBuf): ContainerSellOffer {
        return ContainerSellOffer(id, inv)
    }
}
