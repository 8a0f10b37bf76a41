/*
 * Slayer gem that checks the player's "slayerGem" requirements when used. If the check passes and
 * f_46443_ is false, it refreshes the slayer tasks for this gem's key. It then sends that player a
 * packet to open the slayer menu with the offered tasks, the current assignment and the point
 * total.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.network.PacketDistributor

class ItemSlayerGem(props: Properties, private val key: String) : Item(props) {
    /**
     * Looked up again on every read; an unregistered entry falls back to SkillAction.empty.
     */
    private val requirements: SkillAction get() = SkillActions.from("slayerGem", this) ?: SkillAction.empty

    /**
     * Returns true for every stack of this item.
     */
    override fun m_5812_(stack: ItemStack): Boolean {
        return true
    }

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!requirements.checkAndNotify(player)) {
            return stack.fail
        }
        // When f_46443_ is set, the call returns success here, so slayer data is touched and the
        // packet is sent only when it is false.
        if (world.f_46443_) {
            return stack.success
        }
        val slayer = player.rsmc.slayer
        // Tasks are refreshed before the assignment and offers are read, so the menu reflects the
        // updated state.
        slayer.updateTasks(key, player)
        val assignment = slayer.currentAssignment
        // Having no assignment is sent as an empty task id with 0 remaining.
        val menu = OpenSlayerMenuMessage(stack.m_41778_(), key, slayer.getOfferedTasks(key), assignment?.taskId ?: "", assignment?.remaining ?: 0, slayer.points)
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayer }, menu)
        return stack.success
    }
}
