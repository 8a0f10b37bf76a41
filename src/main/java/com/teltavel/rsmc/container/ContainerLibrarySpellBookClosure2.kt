/*
 * Builds a spell book container from the window id and player inventory; the container needs
 * nothing else.
 */
package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibrarySpellBookClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerSpellBook {

    override operator fun invoke(id: Int, inv: Inventory, buf: FriendlyByteBuf): ContainerSpellBook {
        return ContainerSpellBook(id, inv)
    }
}
