/*
 * Mirrors one named cooldown of an entity from the server to clients. The id, the key and a long
 * value are written in that order and read back in the same order. The client then stores the
 * value on the matching living entity through setCooldown.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.setCooldown
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** A cooldown of an entity set on the server, copied to the client. */
class SetCooldown(private val entityId: Int, private val key: String, private val value: Long) {

    companion object : GenericPacketHandler<SetCooldown>() {
        override val messageClass = SetCooldown::class.java

        override fun encode(packet: SetCooldown, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.key)
            buffer.writeLong(packet.value)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetCooldown(buffer.readInt(), buffer.readUtf(), buffer.readLong())

        /**
         * Ids of missing or non-living entities are skipped without any message.
         */
        override fun handleClient(packet: SetCooldown) {
            (clientEntity(packet.entityId) as? LivingEntity)?.setCooldown(packet.key, packet.value)
        }
    }
}
