/*
 * Mirrors an entity's special attack energy from the server to clients. The id is written as an
 * int and the energy as a double, and the client assigns the value to the matching living entity.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** The special attack energy of an entity, copied to the client. */
class SetSpecialEnergy(private val entityId: Int, private val energy: Double) {

    companion object : GenericPacketHandler<SetSpecialEnergy>() {
        override val messageClass = SetSpecialEnergy::class.java

        override fun encode(packet: SetSpecialEnergy, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeDouble(packet.energy)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetSpecialEnergy(buffer.readInt(), buffer.readDouble())

        override fun handleClient(packet: SetSpecialEnergy) {
            // Entities the client does not have, or that are not living, are skipped. Otherwise
            // the received value is assigned as it stands.
            val entity = clientEntity(packet.entityId) as? LivingEntity ?: return
            entity.rsmc.specialEnergy = packet.energy
        }
    }
}
