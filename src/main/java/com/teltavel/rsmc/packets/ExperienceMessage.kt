package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillMessage
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** Experience gained by an entity on the server, mirrored on the client (which shows it on the experience bar). */
class ExperienceMessage(private val entityId: Int, private val skillName: String, private val xp: Double, private val useBonus: Boolean) {

    companion object : GenericPacketHandler<ExperienceMessage>() {
        override val messageClass = ExperienceMessage::class.java

        override fun encode(packet: ExperienceMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.skillName)
            buffer.writeDouble(packet.xp)
            buffer.writeBoolean(packet.useBonus)
        }

        override fun decode(buffer: FriendlyByteBuf) =
            ExperienceMessage(buffer.readInt(), buffer.readUtf(), buffer.readDouble(), buffer.readBoolean())

        override fun handleClient(packet: ExperienceMessage) {
            val entity = clientEntity(packet.entityId) as? LivingEntity ?: return
            val skills = entity.rsmc.skills
            val instance = skills.get(packet.skillName) ?: return
            if (entity.level.isClientSide) {
                instance.addXP(packet.xp, entity, packet.useBonus)
            } else {
                // a client sharing the server's entity has the experience already: it is only shown
                skills.lastExpMessage = SkillMessage(instance, packet.xp, entity.level.gameTime)
            }
        }
    }
}
