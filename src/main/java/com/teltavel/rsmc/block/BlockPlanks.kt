/*
 * A block that hands each animation tick to an injected BlockAnimateTick and drops a single stack
 * from the stack() extension on itself.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext

class BlockPlanks(properties: Properties, private val particles: BlockAnimateTick) : Block(properties) {

    @Override
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) {
        // Passes all four arguments through unchanged.
        this.particles.animateTick(state, world, pos, rand)
    }

    override fun m_7381_(state: BlockState, context: LootContext.Builder): List<ItemStack> {
        // The state and loot context are ignored, so the drop never varies.
        return listOf(this.stack())
    }
}
