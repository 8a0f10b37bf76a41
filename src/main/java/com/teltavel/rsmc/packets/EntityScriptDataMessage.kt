/*
 * Copies an entity's script data map from the server to clients. The map is written as NBT after
 * the entity id and read back as a map on the client. The whole map is then handed to the script
 * data capability of the matching client entity.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.util.toCompoundTag
import com.teltavel.rsmc.util.toMap
import net.minecraft.network.FriendlyByteBuf

/** The script data of an entity, sent to the clients after the server changed it. */
class EntityScriptDataMessage(private val entityId: Int, private val data: Map<String, *>) {

    companion object : GenericPacketHandler<EntityScriptDataMessage>() {
        override val messageClass = EntityScriptDataMessage::class.java

        override fun encode(packet: EntityScriptDataMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeNbt(packet.data.toCompoundTag())
        }

        override fun decode(buffer: FriendlyByteBuf): EntityScriptDataMessage {
            val id = buffer.readInt()
            // A missing tag reads as an empty map, so the handler still runs and passes an empty
            // map to set.
            return EntityScriptDataMessage(id, buffer.readNbt()?.toMap() ?: emptyMap<String, Any?>())
        }

        override fun handleClient(packet: EntityScriptDataMessage) {
            val entity = clientEntity(packet.entityId) ?: return
            // Entities that have no script data capability are skipped.
            Capabilities.scriptData.getFor(entity)?.set(packet.data)
        }
    }
}
