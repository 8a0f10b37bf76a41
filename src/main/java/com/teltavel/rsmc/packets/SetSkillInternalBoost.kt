/*
 * Sends a skill name and an integer amount to the client. The client stores that amount as the
 * internalLevelBoost of the matching skill on the local player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

class SetSkillInternalBoost(
    private val skillName: String,
    private val amount: Int,
) {
    companion object : GenericPacketHandler<SetSkillInternalBoost>() {
        override val messageClass: Class<SetSkillInternalBoost> = SetSkillInternalBoost::class.java

        override fun encode(packet: SetSkillInternalBoost, buffer: FriendlyByteBuf) {
            // The name goes first and the int second. decode must keep this order.
            buffer.m_130070_(packet.skillName)
            buffer.writeInt(packet.amount)
        }

        override fun decode(buffer: FriendlyByteBuf): SetSkillInternalBoost {
            val skillName = buffer.m_130277_()
            val amount = buffer.readInt()
            return SetSkillInternalBoost(skillName, amount)
        }

        override fun handleClient(packet: SetSkillInternalBoost) {
            // If f_91074_ is null, the packet is dropped silently.
            val player = Minecraft.m_91087_().f_91074_ ?: return
            // Names that Skills does not know are ignored.
            val skill = Skills[packet.skillName] ?: return
            // The new value replaces the old one rather than adding to it. For example, receiving
            // 3 and then 1 leaves 1.
            player.rsmc.skills[skill].internalLevelBoost = packet.amount
        }
    }
}
