/*
 * Defines a compost block that lets any plant grow on it. Its compost block entity records the
 * state it replaced. The drop logic reads that entity so the block yields the earlier block rather
 * than itself.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityCompost
import com.teltavel.rsmc.item.stack
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets
import net.minecraft.world.level.storage.loot.parameters.LootContextParams
import net.minecraftforge.common.IPlantable

@Suppress("OVERRIDE_DEPRECATION")
class BlockCompost(properties: BlockBehaviour.Properties) : Block(properties), EntityBlock {
    /**
     * Returns true for every plant, position and side.
     */
    override fun canSustainPlant(
        state: BlockState,
        world: BlockGetter,
        pos: BlockPos,
        facing: Direction,
        plantable: IPlantable
    ) = true

    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = BlockEntityCompost(pos, state)

    /**
     * Returns an empty list if the f_81460_ parameter is absent, if the block entity there is not
     * a compost entity, or if it holds no previousState. Otherwise it returns one stack of the
     * earlier state's block.
     */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
        val context = builder.m_78972_(LootContextParams.f_81461_, state)
            .m_78975_(LootContextParamSets.f_81421_)
        // Drops the block that was here before the compost
        return context.m_78953_(LootContextParams.f_81460_)
            ?.let {
                val pos = BlockPos(it)
                context.m_78952_().m_7702_(pos).let { e ->
                    e as? BlockEntityCompost
                }?.previousState?.let { previousState ->
                    listOf(previousState.m_60734_().stack())
                }
            } ?: emptyList()
    }
}
