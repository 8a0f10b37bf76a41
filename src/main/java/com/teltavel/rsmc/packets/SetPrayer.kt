/*
 * Copies an entity's prayer points and the keys of its active prayers from the server to clients.
 * The key list is written as a count followed by each key.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** The prayer points and the active prayers (their keys) of an entity, copied to the client. */
class SetPrayer(private val entityId: Int, private val points: Double, private val active: List<String>) {

    companion object : GenericPacketHandler<SetPrayer>() {
        override val messageClass = SetPrayer::class.java

        override fun encode(packet: SetPrayer, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeDouble(packet.points)
            // The count goes first so decode knows how many strings to read. An empty list writes
            // just 0.
            buffer.writeInt(packet.active.size)
            packet.active.forEach { buffer.writeUtf(it) }
        }

        /**
         * The keys are read back in the order they were written, so the client gets them in the
         * server's order.
         */
        override fun decode(buffer: FriendlyByteBuf) = SetPrayer(buffer.readInt(), buffer.readDouble(), List(buffer.readInt()) { buffer.readUtf() })

        override fun handleClient(packet: SetPrayer) {
            val entity = clientEntity(packet.entityId) as? LivingEntity ?: return
            // Unknown or non-living entity ids are ignored. Otherwise the points and the keys go
            // to the client's prayer data in a single call.
            entity.rsmc.prayer.setFromServer(packet.points, packet.active)
        }
    }
}
