/*
 * Banner blocks share one block entity type and one drop rule. Each banner gets a
 * BannerBlockEntity. Breaking it always yields exactly one banner item, and that item carries the
 * entity's item tag, so the patterns go back to the inventory with it.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BannerBlockEntity
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets
import net.minecraft.world.level.storage.loot.parameters.LootContextParams

/** A banner, standing or on a wall; it keeps its patterns in its block entity and drops them with its item. */
abstract class AbstractBannerBlock(properties: BlockBehaviour.Properties) : Block(properties), EntityBlock {

    override fun m_142194_(pos: BlockPos, state: BlockState) = BannerBlockEntity(pos, state)

    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
        val context = builder.m_78972_(LootContextParams.f_81461_, state).m_78975_(LootContextParamSets.f_81421_)
        // The banner entity comes from the context parameter if present, else from the context's
        // level at the position the other parameter gives. Anything that is not a
        // BannerBlockEntity yields a plain banner item.
        val banner = (context.m_78953_(LootContextParams.f_81462_)
            ?: context.m_78953_(LootContextParams.f_81460_)?.let { context.m_78952_().m_7702_(BlockPos(it)) }) as? BannerBlockEntity
        val stack = ItemStack(ItemLibrary.bannerItem)
        banner?.let { stack.getOrCreateTag().put("BlockEntityTag", it.toItemTag()) }
        return listOf(stack)
    }
}
