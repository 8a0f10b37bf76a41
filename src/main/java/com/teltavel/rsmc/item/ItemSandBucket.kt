/*
 * Pours sand from a bucket: used against a block, it places sand in the space beside the clicked
 * face if that space is replaceable, then swaps one bucket of sand for an empty bucket.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.block.Blocks

/** A bucket of sand: pours the sand onto the clicked face of a block and gives the empty bucket back. */
class ItemSandBucket(properties: Properties) : Item(properties) {

    override fun m_6225_(context: UseOnContext): InteractionResult {
        // A player is needed for the inventory swap. Without one, or when the target space is not
        // replaceable, the use passes.
        val player = context.m_43723_() ?: return InteractionResult.PASS
        val world = context.m_43725_()
        val pos = context.m_8083_().relative(context.getClickedFace())
        if (!world.m_8055_(pos).m_60767_().isReplaceable()) return InteractionResult.PASS

        // The sound plays on both sides, but the block change and inventory swap happen only when
        // not client side.
        world.playSound(player, pos, SoundEvents.f_11968_, SoundSource.BLOCKS, 1.0f, 1.0f)
        if (!world.f_46443_) {
            world.setBlock(pos, Blocks.f_49992_.m_49966_(), 11)
            val inventory = PlayerInventoryManager(player)
            inventory.consumeItem(context.m_43722_(), 1)
            inventory.addItem(Items.f_42446_.stack())
        }
        return InteractionResult.SUCCESS
    }
}
