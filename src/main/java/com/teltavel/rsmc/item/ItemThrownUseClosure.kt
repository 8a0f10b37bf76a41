package com.teltavel.rsmc.item

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

// The thrown weapons are their own ammunition: the stack in the throwing hand
class ItemThrownUseClosure(private val hand: InteractionHand) : (Player) -> ItemStack {
    override fun invoke(player: Player): ItemStack = player.m_21120_(hand)
}
