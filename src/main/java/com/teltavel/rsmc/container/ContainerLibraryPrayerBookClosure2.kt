/*
 * Builds a prayer book container from the window id and player inventory; the container needs
 * nothing else.
 */
package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryPrayerBookClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerPrayerBook {

    override operator fun invoke(id: Int, inv: Inventory, buf: FriendlyByteBuf): ContainerPrayerBook {
        return ContainerPrayerBook(id, inv)
    }
}
