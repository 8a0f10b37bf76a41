/*
 * A spent ore block that records the surrounding rock in its state as ROCK_TYPE. Its
 * BlockEntityEmptyOre, ticked by a shared ServerTicker, puts the ore back. Breaking it drops
 * nothing, and pistons cannot move it.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityEmptyOre
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.EnumProperty
import net.minecraft.world.level.material.PushReaction
import net.minecraft.world.level.storage.loot.LootContext

/** A mined-out ore, showing the bare rock around it, until its block entity puts the ore back. */
class BlockEmptyOre(properties: BlockBehaviour.Properties) : Block(properties), EntityBlock {
    init {
        // Unless a placer sets a value, the block shows STONE.
        m_49959_(f_49792_.any().setValue(ROCK_TYPE, RockType.STONE))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(ROCK_TYPE)
    }

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = BlockEntityEmptyOre(pos, state)

    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T>? =
        if (level.f_46443_) null else BlockEntityEmptyOre.ServerTicker as BlockEntityTicker<T>

    /** Bare rock gives nothing. */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder) = emptyList<ItemStack>()

    /**
     * BLOCK stops pistons from pushing or pulling it.
     */
    override fun m_5537_(state: BlockState) = PushReaction.BLOCK

    companion object {
        /**
         * The rock is stored in the state under the name "rock", so every rock type is a separate
         * state variant.
         */
        val ROCK_TYPE: EnumProperty<RockType> = EnumProperty.create("rock", RockType::class.java)
    }
}
