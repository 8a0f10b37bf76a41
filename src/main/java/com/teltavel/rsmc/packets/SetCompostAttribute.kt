/*
 * Carries a compost attribute and the points a player wants it to hold from client to server,
 * where the open compost bin menu's handler applies it only if the bin's point limit allows.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.item.capability.CompostAttribute
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** The points a player gives a compost attribute in the open compost bin menu. */
class SetCompostAttribute(private val attribute: CompostAttribute, private val value: Int) {

    companion object : GenericPacketHandler<SetCompostAttribute>() {
        override val messageClass = SetCompostAttribute::class.java

        override fun encode(packet: SetCompostAttribute, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.attribute.name)
            buffer.writeInt(packet.value)
        }

        /**
         * Reads the fields in the order encode writes them: attribute name, then value.
         */
        override fun decode(buffer: FriendlyByteBuf): SetCompostAttribute {
            val name = buffer.readUtf()
            val attribute = CompostAttribute.valueOf(name) ?: throw IllegalArgumentException("Unknown compost attribute $name")
            return SetCompostAttribute(attribute, buffer.readInt())
        }

        override fun handleServer(packet: SetCompostAttribute, player: ServerPlayer) {
            val bin = (player.f_36096_ as? ContainerCompostBin)?.handler ?: return
            val data = bin.getCompostData(player)
            val others = data.allocatedPoints - (data.attributes[packet.attribute] ?: 0)
            // Adding as Long stops the sum from overflowing. For example, with 10 points allocated
            // and 4 on this attribute, others is 6, so with a maximum of 20 a value of 14 passes
            // and 15 is dropped.
            if (packet.value < 0 || others.toLong() + packet.value.toLong() > bin.getMaxPoints()) return
            bin.setCompostAttribute(player, packet.attribute, packet.value)
        }
    }
}
