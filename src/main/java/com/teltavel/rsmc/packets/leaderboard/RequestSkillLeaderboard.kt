/*
 * A client-to-server request for one skill's leaderboard. The server answers only the asking
 * player, with a LeaderboardMessage ranked by experience.
 */
package com.teltavel.rsmc.packets.leaderboard

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Leaderboards
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.PacketDistributor

/** Asks the server for the leaderboard of one skill (by experience). */
class RequestSkillLeaderboard(private val skillName: String) {

    constructor(skill: Skill) : this(skill.name)

    companion object : GenericPacketHandler<RequestSkillLeaderboard>() {
        override val messageClass = RequestSkillLeaderboard::class.java

        override fun encode(packet: RequestSkillLeaderboard, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.skillName)
        }

        override fun decode(buffer: FriendlyByteBuf) = RequestSkillLeaderboard(buffer.readUtf())

        override fun handleServer(packet: RequestSkillLeaderboard, player: ServerPlayer) {
            // A skill name that is not in Skills gets no reply at all.
            val skill = Skills[packet.skillName] ?: return
            // The lambda's receiver supplies get(skill), and for each entry the lambda yields the
            // current level paired with the total experience in that skill. Which players appear
            // is decided by getLeaderboardElements.
            val elements = Leaderboards.getLeaderboardElements(player) {
                get(skill).let { it.currentLevel to it.totalExperience }
            }
            // The reply keeps the requested skillName so the client can title the screen by that
            // skill. Its type is always EXPERIENCE.
            RSMCPacketHandler.send(
                PacketDistributor.PLAYER.with { player },
                LeaderboardMessage(packet.skillName, Leaderboards.Type.EXPERIENCE, elements)
            )
        }
    }
}
