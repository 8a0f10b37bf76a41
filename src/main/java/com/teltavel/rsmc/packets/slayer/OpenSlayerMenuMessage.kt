package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.screen.ScreenSlayerGem
import com.teltavel.rsmc.util.translate
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

/**
 * Opens the menu of a slayer gem on the client with what it shows: the tasks the gem offers, one of which the player
 * may take, the current task (empty when none) with the kills left, and the slayer points.
 */
class OpenSlayerMenuMessage(
    private val descriptionId: String,
    private val gem: String,
    private val tasks: List<String>,
    private val task: String,
    private val remaining: Int,
    private val points: Int,
) {

    companion object : GenericPacketHandler<OpenSlayerMenuMessage>() {
        override val messageClass = OpenSlayerMenuMessage::class.java

        override fun encode(packet: OpenSlayerMenuMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.descriptionId)
            buffer.writeUtf(packet.gem)
            buffer.writeInt(packet.tasks.size)
            packet.tasks.forEach { buffer.writeUtf(it) }
            buffer.writeUtf(packet.task)
            buffer.writeInt(packet.remaining)
            buffer.writeInt(packet.points)
        }

        override fun decode(buffer: FriendlyByteBuf) = OpenSlayerMenuMessage(
            buffer.readUtf(), buffer.readUtf(), List(buffer.readInt()) { buffer.readUtf() },
            buffer.readUtf(), buffer.readInt(), buffer.readInt(),
        )

        override fun handleClient(packet: OpenSlayerMenuMessage) = with(packet) {
            Minecraft.getInstance().setScreen(ScreenSlayerGem(translate(descriptionId), gem, tasks, task, remaining, points))
        }
    }
}
