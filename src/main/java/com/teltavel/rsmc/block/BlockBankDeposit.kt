/*
 * Moves stacks from the player's inventory straight into player.rsmc.bank on each main-hand use.
 * Normally only the selected slot is moved; while crouching, every slot of inventory.items is. For
 * each slot the bank takes what it can and the slot is set to the remainder. The total moved picks
 * between a status and a failure message.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.item.sendStatus
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * A deposit box: puts items into the player's bank without opening it; the held stack, or the whole
 * inventory when crouching. What the bank has no room for stays with the player.
 */
class BlockBankDeposit(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS
        if (level.f_46443_) return InteractionResult.SUCCESS

        val inventory = player.inventory
        val slots = if (player.isShiftKeyDown) inventory.items.indices else listOf(inventory.selected)
        val bank = player.rsmc.bank
        var deposited = 0
        for (slot in slots) {
            val stack = inventory.getItem(slot)
            if (stack.isEmpty) continue
            // The bank gets a copy, and the returned remainder replaces the slot. A stack of 64 of
            // which 40 fit leaves rest 24: deposited grows by 40, and 24 stay in the slot.
            val rest = bank.addItem(stack.copy())
            deposited += stack.count - rest.count
            inventory.setItem(slot, rest)
        }

        // Zero covers both an empty selection and a bank with no room.
        if (deposited == 0) player.sendFailure(NOTHING_DEPOSITED) else player.sendStatus(translate("info.bank.deposited", deposited))
        return InteractionResult.SUCCESS
    }

    private companion object {
        val NOTHING_DEPOSITED = translate("info.bank.nothing_deposited")
    }
}
