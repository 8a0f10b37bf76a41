/*
 * Defines a door block that, given a state, returns one item stack of itself only when that state
 * is the lower half, and otherwise returns nothing.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf
import net.minecraft.world.level.storage.loot.LootContext

@Suppress("OVERRIDE_DEPRECATION")
class BlockDoor(properties: BlockBehaviour.Properties) : DoorBlock(properties) {
   override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
       // Only the LOWER value of f_52730_ yields a stack, so the upper half returns an empty list;
       // a door's two halves together give one stack, not two.
       return if (state.get(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER) listOf(this.stack()) else emptyList()
   }
}
