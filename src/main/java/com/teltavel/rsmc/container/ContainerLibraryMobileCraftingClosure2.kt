/*
 * Builds a mobile crafting container from the window id and player inventory, which are the only
 * two values it needs.
 */
package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryMobileCraftingClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerMobileCrafting {

    override operator fun invoke(id: Int, inv: Inventory, buf: FriendlyByteBuf): ContainerMobileCrafting {
        return ContainerMobileCrafting(id, inv)
    }
}
