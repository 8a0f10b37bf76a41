/*
 * Turns a liquid vial into an empty one: it adds an empty vial to the player's inventory, consumes
 * one item from the hand's stack, then plays a sound.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem

import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemLiquidVial(
    properties: Properties
) : Item(properties) {
    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // Inventory changes happen only when f_46443_ is false, but the sound below plays either
        // way.
        if (!world.f_46443_) {
            // apply returns the same manager, so the empty vial is added before the item is
            // consumed.
            PlayerInventoryManager(player)
                .apply { addItem(ItemLibrary.emptyVial.stack()) }
                .consumeItem(stack, 1)
        }
        // Pitch ranges from 0.75 up to but not including 1.25, and a random draw of 0.5 gives 1.0.
        world.m_7785_(
            player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11769_, SoundSource.AMBIENT,
            1.0F, 0.75F + world.f_46441_.nextFloat() * 0.5F, false
        )
        return stack.success
    }
}
