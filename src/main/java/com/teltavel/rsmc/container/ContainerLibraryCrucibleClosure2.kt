/*
 * Builds a crucible container by passing the window id, player inventory and potion crucible block
 * entity straight to its constructor.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import net.minecraft.world.entity.player.Inventory

internal object ContainerLibraryCrucibleClosure2: (Int, Inventory, BlockEntityPotionCrucible) -> ContainerCrucible {

    override operator fun invoke(id: Int, inv: Inventory, blockEntity: BlockEntityPotionCrucible): ContainerCrucible {
        return ContainerCrucible(id, inv, blockEntity)
    }
}
