/*
 * Carries a leaderboard from the server to the client that asked for it, and opens it there. Each
 * row is written as UUID, name, level and experience, after a row count, and decode rebuilds the
 * rows in that order. The handler titles the screen by the skill when skillName names one, and
 * otherwise by the ranking type. The screen is opened through ScreenRecaller.
 */
package com.teltavel.rsmc.packets.leaderboard

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.screen.ScreenRecaller
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Leaderboards
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import net.minecraft.network.FriendlyByteBuf

/**
 * A leaderboard sent to the client that asked for it: of the skill [skillName], or of all skills when it is empty,
 * ranked by [type].
 */
class LeaderboardMessage(
    private val skillName: String,
    private val type: Leaderboards.Type,
    private val elements: List<LeaderboardElement>,
) {

    companion object : GenericPacketHandler<LeaderboardMessage>() {
        override val messageClass = LeaderboardMessage::class.java

        override fun encode(packet: LeaderboardMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.skillName)
            buffer.writeEnum(packet.type)
            buffer.writeInt(packet.elements.size)
            packet.elements.forEach {
                buffer.writeUUID(it.id)
                // Only the flattened string of the name component is sent, so any styling on it is
                // lost. Decode wraps the string back up with text().
                buffer.writeUtf(it.name.string)
                buffer.writeInt(it.level)
                buffer.writeDouble(it.exp)
            }
        }

        override fun decode(buffer: FriendlyByteBuf): LeaderboardMessage {
            val skillName = buffer.readUtf()
            val type = buffer.readEnum(Leaderboards.Type::class.java)
            // The count written first sizes the list. The fields of each row must be read in
            // exactly the order encode wrote them, or every later row shifts.
            val elements = List(buffer.readInt()) {
                LeaderboardElement(buffer.readUUID(), text(buffer.readUtf()), buffer.readInt(), buffer.readDouble())
            }
            return LeaderboardMessage(skillName, type, elements)
        }

        override fun handleClient(packet: LeaderboardMessage) {
            // An empty or unknown skillName finds no Skills entry, so the title falls back to the
            // total key for the type. For example, the key becomes gui.leaderboard.total. followed
            // by the type's key.
            val title = Skills[packet.skillName]?.let { translate("gui.leaderboard.skill", it.displayName) }
                ?: translate("gui.leaderboard.total.${packet.type.key}")
            ScreenRecaller.storeAndOpen(ScreenLeaderboard(title, packet.type, packet.elements))
        }
    }
}
