/*
 * Builds a trade container: resolves a second player from a buffer value and gives each side its
 * own InventoryTrading offer.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryTrading
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryTradingClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerTrading {

    override operator fun invoke(id: Int, inv: Inventory, data: FriendlyByteBuf): ContainerTrading {
        val viewer = inv.f_35978_
        // The !! throws if this lookup returns null.
        val other = viewer.f_19853_.m_46003_(data.m_130259_())!!

        val yourOffer = InventoryTrading(viewer)
        val theirOffer = InventoryTrading(other)

        return ContainerTrading(id, inv, yourOffer, theirOffer)
    }
}
