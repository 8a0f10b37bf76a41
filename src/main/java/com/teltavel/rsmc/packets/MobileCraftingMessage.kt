/*
 * Sent from the client when a recipe is picked in the mobile crafting menu. The server acts only
 * when the player's f_36096_ is a ContainerMobileCrafting and the index is in range. It then
 * updates the result and the crafting flag.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerMobileCrafting
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** The recipe chosen in the mobile crafting menu, and whether to craft it. */
class MobileCraftingMessage(private val index: Int, private val crafting: Boolean) {

    companion object : GenericPacketHandler<MobileCraftingMessage>() {
        override val messageClass = MobileCraftingMessage::class.java

        override fun encode(packet: MobileCraftingMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.index)
            buffer.writeBoolean(packet.crafting)
        }

        override fun decode(buffer: FriendlyByteBuf) = MobileCraftingMessage(buffer.readInt(), buffer.readBoolean())

        override fun handleServer(packet: MobileCraftingMessage, player: ServerPlayer) {
            val menu = player.f_36096_ as? ContainerMobileCrafting ?: return
            // Out-of-range indices, negatives included, are dropped, so updateResult only ever
            // gets a valid index into recipes.
            if (packet.index !in menu.recipes.indices) return
            menu.updateResult(packet.index)
            // The flag is set only after the result has been updated for the new index.
            menu.crafting = packet.crafting
        }
    }
}
