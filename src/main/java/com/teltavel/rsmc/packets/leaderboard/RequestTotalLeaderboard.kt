/*
 * A client-to-server request for the combined leaderboard, ranked by the given type. The server
 * sums levels and experience over the skills for each entry. It replies only to the asking player,
 * with an empty skill name.
 */
package com.teltavel.rsmc.packets.leaderboard

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.util.Leaderboards
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.PacketDistributor

/** Asks the server for the leaderboard of all skills together, ranked by total level or total experience. */
class RequestTotalLeaderboard(private val type: Leaderboards.Type) {

    companion object : GenericPacketHandler<RequestTotalLeaderboard>() {
        override val messageClass = RequestTotalLeaderboard::class.java

        override fun encode(packet: RequestTotalLeaderboard, buffer: FriendlyByteBuf) {
            buffer.writeEnum(packet.type)
        }

        override fun decode(buffer: FriendlyByteBuf) = RequestTotalLeaderboard(buffer.readEnum(Leaderboards.Type::class.java))

        override fun handleServer(packet: RequestTotalLeaderboard, player: ServerPlayer) {
            val elements = Leaderboards.getLeaderboardElements(player) {
                // Both sums are taken whatever type was asked for, and the type is only passed on
                // for ranking and title. For example, skill levels 5 and 10 give a total level of
                // 15.
                sumOf { it.currentLevel } to sumOf { it.totalExperience }
            }
            // The empty skill name matches no skill, so the client titles the screen by the type.
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, LeaderboardMessage("", packet.type, elements))
        }
    }
}
