/*
 * Ore block that checks the player's inventory before deferring to the parent in m_5880_, and
 * reports PushReaction.BLOCK so pistons cannot move it. With no empty slot it notifies the player
 * and returns -1.0f in place of the parent's value.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.notify
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.PushReaction

class BlockOre(properties: Properties) : Block(properties) {

    @Override
    override fun m_5880_(state: BlockState, player: Player, level: BlockGetter, pos: BlockPos): Float {
        // A new manager is built on every call, so the check reflects the inventory at that
        // moment.
        val inv = PlayerInventoryManager(player)
        val hasEmptySlots = inv.hasEmptySlots

        if (!hasEmptySlots) {
            // The "lastNotify.emptySlots" key is passed with the message on every failed check.
            player.notify(INVENTORY_FULL, "lastNotify.emptySlots")
            return -1.0f
        }

        return super.m_5880_(state, player, level, pos)
    }

    @Override
    override fun m_5537_(state: BlockState): PushReaction {
        return PushReaction.BLOCK
    }

    companion object {
        /**
         * Translated once for the companion and shared by every BlockOre.
         */
        private val INVENTORY_FULL = translate("info.inventory.full")
    }
}
