/*
 * Syncs equipment slots from server to client as a list of slot and item stack pairs. encode and
 * decode share one wire layout: an int count, then each slot enum followed by its stack. On the
 * client, handleClient writes each stack into the local player's equipment inventory and leaves
 * the remaining slots unchanged.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.item.ItemStack

class RSMCEquipmentMessage(private val data: Array<Data>) {

    data class Data(
        val slot: RSMCEquipmentSlot,
        val stack: ItemStack,
    )

    companion object : GenericPacketHandler<RSMCEquipmentMessage>() {

        override val messageClass = RSMCEquipmentMessage::class.java

        override fun encode(packet: RSMCEquipmentMessage, buffer: FriendlyByteBuf) {
            // The order of these writes must match the reads in decode, or later elements are read
            // from the wrong bytes.
            buffer.writeArray(packet.data) { data ->
                buffer.m_130068_(data.slot)
                buffer.writeItemStack(data.stack, false)
            }
        }

        override fun decode(buffer: FriendlyByteBuf): RSMCEquipmentMessage {
            val data = buffer.readArray {
                Data(
                    slot = buffer.m_130066_(RSMCEquipmentSlot::class.java),
                    stack = buffer.m_130267_(),
                )
            }

            return RSMCEquipmentMessage(data)
        }

        override fun handleClient(packet: RSMCEquipmentMessage) {
            // The handler returns without doing anything if there is no client player, no rsmc
            // data or no equipment inventory.
            val player = Minecraft.m_91087_().f_91074_ ?: return
            val rsmc = player.rsmc ?: return
            val inventory = rsmc.equipment?.inventory ?: return

            for (data in packet.data) {
                // The slot's ordinal is used as the inventory index, so reordering
                // RSMCEquipmentSlot changes which inventory slot gets each stack.
                inventory.m_6836_(data.slot.ordinal, data.stack)
            }
        }

        private inline fun <reified T> FriendlyByteBuf.readArray(read: (FriendlyByteBuf) -> T): Array<T> {
            // The count comes first; a negative count makes the Array constructor throw.
            val length = readInt()
            return Array(length) { read(this) }
        }

        private inline fun <T> FriendlyByteBuf.writeArray(array: Array<T>, write: FriendlyByteBuf.(T) -> Unit) {
            writeInt(array.size)
            for (element in array) {
                write(this, element)
            }
        }
    }
}
