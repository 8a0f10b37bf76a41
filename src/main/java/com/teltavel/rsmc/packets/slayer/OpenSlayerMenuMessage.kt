package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.screen.ScreenSlayerGem
import com.teltavel.rsmc.util.translate
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

/** Opens the menu of a slayer gem on the client: its offered tasks, one of which the player may take. */
class OpenSlayerMenuMessage(private val descriptionId: String, private val gem: String) {

    companion object : GenericPacketHandler<OpenSlayerMenuMessage>() {
        override val messageClass = OpenSlayerMenuMessage::class.java

        override fun encode(packet: OpenSlayerMenuMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.descriptionId)
            buffer.writeUtf(packet.gem)
        }

        override fun decode(buffer: FriendlyByteBuf) = OpenSlayerMenuMessage(buffer.readUtf(), buffer.readUtf())

        override fun handleClient(packet: OpenSlayerMenuMessage) {
            Minecraft.getInstance().setScreen(ScreenSlayerGem(translate(packet.descriptionId), packet.gem))
        }
    }
}
