/*
 * Shows a spell's hit effect on its victim on the client. Both the spell and the victim are found
 * among the client's entities by id. The spell comes from the projectile entity, so nothing shows
 * when the projectile or the victim is not present on that client.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf

/** A spell projectile of [attackerId] that dealt [damage] to [victimId]: the spell's effect shown on the victim. */
class PostCombatMessage(private val attackerId: Int, private val victimId: Int, private val projectileId: Int, private val damage: Float) {

    companion object : GenericPacketHandler<PostCombatMessage>() {
        override val messageClass = PostCombatMessage::class.java

        override fun encode(packet: PostCombatMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.attackerId)
            buffer.writeInt(packet.victimId)
            buffer.writeInt(packet.projectileId)
            buffer.writeFloat(packet.damage)
        }

        override fun decode(buffer: FriendlyByteBuf) =
            PostCombatMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readFloat())

        override fun handleClient(packet: PostCombatMessage) {
            // Hits of zero or negative damage show no effect, and they are dropped before any
            // lookup.
            if (packet.damage <= 0f) return
            // The spell is read from the projectile, which must be an EntityProjectileSpell with a
            // non-null magicSpell.
            val spell = (clientEntity(packet.projectileId) as? EntityProjectileSpell)?.magicSpell ?: return
            val victim = clientEntity(packet.victimId) ?: return
            val level = victim.level
            // Particles appear at the victim's mid-height, while the sound plays at the victim's
            // position.
            spell.doParticleEffect(level, victim.x, victim.y + victim.bbHeight / 2, victim.z)
            spell.tryPlaySound(level, victim.x, victim.y, victim.z, level.random)
        }
    }
}
