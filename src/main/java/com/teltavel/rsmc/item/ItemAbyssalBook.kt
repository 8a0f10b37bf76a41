/*
 * Handles using the abyssal book: it tries AbyssData.teleportTo with the player's current
 * dimension first, falls back to AbyssData.teleportFrom, and zeroes prayer points only when
 * teleportTo succeeds.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemAbyssalBook(properties: Properties) : Item(properties) {

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // Outside a ServerLevel the method returns stack.fail before either teleport is tried.
        val server = (world as? ServerLevel)?.m_142572_() ?: return stack.fail
        val dimension = world.m_46472_()

        if (AbyssData.teleportTo(player, server, dimension)) {
            player.rsmc.prayer.setPoints(player, 0.0)
            return stack.success
        }

        // Reached only when teleportTo returned false.
        if (AbyssData.teleportFrom(player, server, dimension)) {
            return stack.success
        }

        // Success is returned whether or not either teleport moved the player.
        return stack.success
    }
}
