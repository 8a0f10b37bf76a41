/*
 * Adds a direction-valued FACING state to the abyss obstacle and leaves all of BlockAbyssal's use,
 * skill and pass-through logic as it is. FACING starts at NORTH. On placement it is set from the
 * context's direction after m_122424_.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.Skill
import net.minecraft.core.Direction
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties

/** An abyss obstacle that faces a way (a gap, a wall of eyes). */
class BlockAbyssalRotated(
    properties: BlockBehaviour.Properties,
    passThrough: Boolean,
    obstacle: String,
    skill: () -> Skill,
    canUse: (ItemStack) -> Boolean = { true }
) : BlockAbyssal(properties, passThrough, obstacle, skill, canUse) {
    init {
        m_49959_(f_49792_.any().setValue(FACING, Direction.NORTH))
    }

    // FACING has to be registered here so that states, including the NORTH default set in init,
    // can carry it.
    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(FACING)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState = m_49966_().setValue(FACING, context.m_8125_().m_122424_())

    companion object {
        val FACING = BlockStateProperties.f_61374_
    }
}
