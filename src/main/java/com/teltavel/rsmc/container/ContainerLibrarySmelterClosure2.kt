/*
 * A function object that builds a smelter grid container from a window id, player inventory and
 * grid block entity.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityStandardGrid
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibrarySmelterClosure2: (Int, Inventory, BlockEntityStandardGrid) -> ContainerGridUtility {

    override operator fun invoke(windowId: Int, invPlayer: Inventory, handler: BlockEntityStandardGrid): ContainerGridUtility {
        // Each call returns a new container built from the smelter entries of both
        // ContainerLibrary and ItemLibrary.
        return ContainerGridUtility(ContainerLibrary.smelter, windowId, invPlayer, handler, ItemLibrary.smelter)
    }
}
