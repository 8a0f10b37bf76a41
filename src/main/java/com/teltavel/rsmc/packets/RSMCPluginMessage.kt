/*
 * Carries a collection of Plugin values to the client, which passes them with the level's m_5962_
 * result to RSMCPlugins.setPlugins.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.Plugin
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

class RSMCPluginMessage(
    val content: Collection<Plugin>,
) {
    companion object : GenericPacketHandler<RSMCPluginMessage>() {
        override val messageClass: Class<RSMCPluginMessage> = RSMCPluginMessage::class.java

        /**
         * Writes the count first and then each plugin's toByteArray result. decode must read them
         * back in the same order.
         */
        override fun encode(packet: RSMCPluginMessage, buffer: FriendlyByteBuf) {
            val content = packet.content
            buffer.writeInt(content.size)
            content.forEach { buffer.m_130087_(it.toByteArray()) }
        }

        override fun decode(buffer: FriendlyByteBuf): RSMCPluginMessage {
            return RSMCPluginMessage(
                List(buffer.readInt()) {
                    Plugin.fromByteArray(buffer.m_130052_())
                }
            )
        }

        override fun handleClient(packet: RSMCPluginMessage) {
            val content = packet.content
            // The !! throws if f_91073_ is null.
            val level = Minecraft.m_91087_().f_91073_!!
            val access = level.m_5962_()
            RSMCPlugins.setPlugins(content, access)
        }
    }
}
