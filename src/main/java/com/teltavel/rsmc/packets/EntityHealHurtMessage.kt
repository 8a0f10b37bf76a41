/*
 * Carries an entity id and a signed health change from the server to clients, where it becomes
 * splat particles spread over the entity's bounding box. A negative amount draws red splats and a
 * positive one draws green. Larger changes draw more splats, and a zero change draws nothing.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.particle.ParticleSplatOption
import net.minecraft.network.FriendlyByteBuf

/** A change of an entity's health seen by the players around it: red splats for damage, green for healing. */
class EntityHealHurtMessage(private val entityId: Int, private val amount: Float) {

    companion object : GenericPacketHandler<EntityHealHurtMessage>() {
        override val messageClass = EntityHealHurtMessage::class.java

        override fun encode(packet: EntityHealHurtMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeFloat(packet.amount)
        }

        override fun decode(buffer: FriendlyByteBuf) = EntityHealHurtMessage(buffer.readInt(), buffer.readFloat())

        override fun handleClient(packet: EntityHealHurtMessage) {
            val entity = clientEntity(packet.entityId) ?: return
            // A zero change is dropped only after the entity lookup, so an unknown id and a zero
            // amount both end here with nothing shown.
            if (packet.amount == 0f) return
            val level = entity.level
            // A negative amount counts as damage and gets the red splat. Both colours use the same
            // splat size of 0.3.
            val splat = if (packet.amount < 0) ParticleSplatOption(0.8f, 0.1f, 0.1f, 0.3f) else ParticleSplatOption(0.1f, 0.8f, 0.1f, 0.3f)
            // One splat is drawn per two points of change, rounded down and held to 1..10. For
            // example, -7 gives 3.5, so 3 splats; -0.5 gives 0, raised to 1; and 40 gives 20,
            // capped at 10.
            val count = (Math.abs(packet.amount) / 2).toInt().coerceIn(1, 10)
            val random = level.random
            repeat(count) {
                // Each splat starts at a random point inside the bounding box, within half the
                // width of the centre on x and z and from the feet to the top on y. It then drifts
                // straight up at 0.05.
                level.addParticle(
                    splat,
                    entity.x + (random.nextDouble() - 0.5) * entity.bbWidth,
                    entity.y + random.nextDouble() * entity.bbHeight,
                    entity.z + (random.nextDouble() - 0.5) * entity.bbWidth,
                    0.0, 0.05, 0.0
                )
            }
        }
    }
}
