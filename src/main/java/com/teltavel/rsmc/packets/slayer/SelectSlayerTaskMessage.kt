/*
 * Tells the server which task the player picked in a slayer gem's menu. The gem and the task id
 * are passed straight to the player's slayer data through assign, with no checks made here first.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** The task the player chose in the menu of the slayer gem [gem]. */
class SelectSlayerTaskMessage(private val gem: String, private val taskId: String) {

    companion object : GenericPacketHandler<SelectSlayerTaskMessage>() {
        override val messageClass = SelectSlayerTaskMessage::class.java

        override fun encode(packet: SelectSlayerTaskMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.gem)
            buffer.writeUtf(packet.taskId)
        }

        override fun decode(buffer: FriendlyByteBuf) = SelectSlayerTaskMessage(buffer.readUtf(), buffer.readUtf())

        override fun handleServer(packet: SelectSlayerTaskMessage, player: ServerPlayer) {
            // The player is passed to assign as well as being used to reach its slayer data.
            player.rsmc.slayer.assign(packet.gem, packet.taskId, player)
        }
    }
}
