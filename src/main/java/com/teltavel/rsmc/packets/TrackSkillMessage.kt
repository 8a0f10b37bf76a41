package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** Whether the skill is shown on the tracked skills overlay, as the client now has it. */
class TrackSkillMessage(private val skillName: String, private val tracked: Boolean) {

    /** The client's tracking of the skill after it was toggled there. */
    constructor(skillName: String) : this(
        skillName,
        Minecraft.getInstance().player?.rsmc?.skills?.trackedSkills?.any { it.skillName == skillName } == true
    )

    companion object : GenericPacketHandler<TrackSkillMessage>() {
        override val messageClass = TrackSkillMessage::class.java

        override fun encode(packet: TrackSkillMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.skillName)
            buffer.writeBoolean(packet.tracked)
        }

        override fun decode(buffer: FriendlyByteBuf) = TrackSkillMessage(buffer.readUtf(), buffer.readBoolean())

        override fun handleServer(packet: TrackSkillMessage, player: ServerPlayer) {
            val skill = Skills[packet.skillName] ?: return
            val skills = player.rsmc.skills
            if (skills.trackedSkills.any { it.skillName == packet.skillName } != packet.tracked) {
                skills.toggleTracked(skill)
            }
        }
    }
}
