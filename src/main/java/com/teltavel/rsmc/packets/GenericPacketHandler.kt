package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import java.util.function.Supplier
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent

/**
 * Writes, reads and handles one kind of message; the message classes keep theirs as their companion object,
 * which RSMCPacketHandler finds and registers.
 */
abstract class GenericPacketHandler<P> {
    abstract val messageClass: Class<P>

    abstract fun encode(packet: P, buffer: FriendlyByteBuf)

    abstract fun decode(buffer: FriendlyByteBuf): P

    /** A message from the server, on the client. */
    open fun handleClient(packet: P) {
        LOGGER.warn("{} is not meant for the client", messageClass.simpleName)
    }

    /** A message from the client of [player], on the server. */
    open fun handleServer(packet: P, player: ServerPlayer) {
        LOGGER.warn("{} from {} is not meant for the server", messageClass.simpleName, player.gameProfile.name)
    }

    fun consume(packet: P, context: Supplier<NetworkEvent.Context>) {
        val ctx = context.get()
        ctx.enqueueWork {
            if (ctx.direction == NetworkDirection.PLAY_TO_SERVER) {
                ctx.sender?.let { handleServer(packet, it) }
            } else {
                handleClient(packet)
            }
        }
        ctx.packetHandled = true
    }

    protected val clientLevel: Level? get() = Minecraft.getInstance().f_91073_

    protected fun clientEntity(id: Int): Entity? = clientLevel?.getEntity(id)
}
