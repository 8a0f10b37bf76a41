package com.teltavel.rsmc.item.itemhandlers.burial

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.LevelAccessor

/** What happens when an item is buried in a hole at [pos]: held in the off hand, or lying in the hole. */
interface BurialHandler {
    fun onBuried(world: LevelAccessor, pos: BlockPos, player: LivingEntity, stack: ItemStack)

    /** Buries each item lying in the hole; the emptied ones disappear. */
    fun onBuried(world: LevelAccessor, pos: BlockPos, player: LivingEntity, items: List<ItemEntity>) {
        for (item in items) {
            val stack = item.m_32055_()
            onBuried(world, pos, player, stack)
            if (stack.m_41619_()) item.m_146870_()
        }
    }
}
