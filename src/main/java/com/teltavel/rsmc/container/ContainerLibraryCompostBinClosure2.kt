/*
 * Builds a compost bin container by passing the window id, player inventory and compost bin block
 * entity straight to its constructor.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryCompostBinClosure2: (Int, Inventory, BlockEntityCompostBin) -> ContainerCompostBin {

    override operator fun invoke(id: Int, inv: Inventory, blockEntity: BlockEntityCompostBin): ContainerCompostBin {
        return ContainerCompostBin(id, inv, blockEntity)
    }
}
