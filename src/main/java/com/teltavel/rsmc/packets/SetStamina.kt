/*
 * Mirrors an entity's stamina from the server to clients. The id is written as an int and the
 * stamina as a double, and the client assigns the value to the matching living entity.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** The stamina (run energy) of an entity, copied to the client. */
class SetStamina(private val entityId: Int, private val stamina: Double) {

    companion object : GenericPacketHandler<SetStamina>() {
        override val messageClass = SetStamina::class.java

        override fun encode(packet: SetStamina, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeDouble(packet.stamina)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetStamina(buffer.readInt(), buffer.readDouble())

        override fun handleClient(packet: SetStamina) {
            // Entities the client does not have, or that are not living, are skipped, leaving
            // their stamina as it was.
            val entity = clientEntity(packet.entityId) as? LivingEntity ?: return
            entity.rsmc.staminaPoints = packet.stamina
        }
    }
}
