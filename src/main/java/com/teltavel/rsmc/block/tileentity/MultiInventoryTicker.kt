package com.teltavel.rsmc.block.tileentity

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/** Each tick, moves on the work of every player of a shared utility block who is in the level. */
class MultiInventoryTicker<D : MultiInventoryData, E : BlockEntityMultiInventory<D>> : BlockEntityTicker<E> {
    override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: E) {
        if (level.isClientSide) return
        entity.instanceData.entries.toList().forEach { (uuid, data) ->
            val player = level.getPlayerByUUID(uuid) ?: return@forEach
            entity.updateInstance(data, level, player, 1)
        }
    }
}
