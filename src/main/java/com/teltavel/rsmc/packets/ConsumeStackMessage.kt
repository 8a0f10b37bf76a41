package com.teltavel.rsmc.packets

import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Takes [amount] off the client's copy of the stack that [getStack] finds on the player (the server took it already).
 * The finder is a function, so it travels by a handle to the copy kept here until the message is read.
 */
class ConsumeStackMessage(private val amount: Int, private val getStack: (Player) -> ItemStack) {

    companion object : GenericPacketHandler<ConsumeStackMessage>() {
        override val messageClass = ConsumeStackMessage::class.java

        private val nextHandle = AtomicInteger()
        private val pending = ConcurrentHashMap<Int, (Player) -> ItemStack>()

        override fun encode(packet: ConsumeStackMessage, buffer: FriendlyByteBuf) {
            val handle = nextHandle.incrementAndGet()
            pending[handle] = packet.getStack
            buffer.writeInt(packet.amount)
            buffer.writeInt(handle)
        }

        override fun decode(buffer: FriendlyByteBuf): ConsumeStackMessage {
            val amount = buffer.readInt()
            val getStack = pending.remove(buffer.readInt()) ?: { ItemStack.EMPTY }
            return ConsumeStackMessage(amount, getStack)
        }

        override fun handleClient(packet: ConsumeStackMessage) {
            val player = Minecraft.getInstance().player ?: return
            // a client sharing the server's player already holds the smaller stack
            if (!player.level.isClientSide) return
            packet.getStack(player).shrink(packet.amount)
        }
    }
}
