/*
 * Builds a shop container using one int read from the buffer, so the opener must write exactly
 * that int first.
 */
package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryShopClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerShop {

    override operator fun invoke(id: Int, inv: Inventory, data: FriendlyByteBuf): ContainerShop {
        return ContainerShop(id, inv, data.readInt())
    }
}
