/*
 * Builds an equipment container from the window id and inventory, taking the equipment from the
 * rsmc data of the value in the inventory's f_35978_ field.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.data.rsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryEquipmentClosure2: (Int, Inventory, FriendlyByteBuf) -> ContainerEquipment {

    override operator fun invoke(id: Int, inv: Inventory, buf: FriendlyByteBuf): ContainerEquipment {
        val player = inv.f_35978_
        return ContainerEquipment(id, inv, player.rsmc.equipment)
    }
}
