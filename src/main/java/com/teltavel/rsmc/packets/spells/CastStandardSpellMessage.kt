/*
 * Tells clients that an entity cast a spell without a projectile. The client looks up the spell by
 * name and the caster by id, and plays the spell's sound and particle effect around the caster. An
 * unknown spell or a missing caster shows nothing.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf

/** A spell without a projectile cast by an entity: its sound and particles around the caster. */
class CastStandardSpellMessage(private val spellName: String, private val casterId: Int) {

    companion object : GenericPacketHandler<CastStandardSpellMessage>() {
        override val messageClass = CastStandardSpellMessage::class.java

        override fun encode(packet: CastStandardSpellMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.spellName)
            buffer.writeInt(packet.casterId)
        }

        override fun decode(buffer: FriendlyByteBuf) = CastStandardSpellMessage(buffer.readUtf(), buffer.readInt())

        override fun handleClient(packet: CastStandardSpellMessage) {
            // The spell name is matched as sent, and a name not in MagicSpells ends here before
            // the caster is looked up.
            val spell = MagicSpells[packet.spellName] ?: return
            val caster = clientEntity(packet.casterId) ?: return
            val level = caster.level
            spell.tryPlaySound(level, caster.x, caster.y, caster.z, level.random)
            // Particles are centred at mid-height of the bounding box, while the sound plays at
            // the entity's position at its feet.
            spell.doParticleEffect(level, caster.x, caster.y + caster.bbHeight / 2, caster.z)
        }
    }
}
