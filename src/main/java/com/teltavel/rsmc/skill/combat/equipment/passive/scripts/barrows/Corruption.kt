/*
 * Passive effect that moves special energy from the attacker's opponent to the attacker inside the
 * attack's damage block. Each side's new total is then broadcast to every client with a
 * SetSpecialEnergy packet.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraftforge.network.PacketDistributor
import kotlin.math.min

class Corruption(
    val amount: Double,
) : PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) =
        event.damage {
            val target = event.other
            val source = event.entity
            // Steal up to the dealt damage worth of special energy from the target
            val amountStolen = min(target.rsmc.specialEnergy, this.amount)

            // The cap keeps the target from going negative. For example, with 30 energy and an
            // amount of 50, 30 is taken and the target drops to 0.
            target.rsmc.specialEnergy -= amountStolen
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(target.m_142049_(), target.rsmc.specialEnergy))
            // The attacker gains exactly what the target lost, so the combined energy is
            // unchanged.
            source.rsmc.specialEnergy += amountStolen
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(source.m_142049_(), source.rsmc.specialEnergy))
        }

    companion object {
        /**
         * Serialized as one double, which becomes amount.
         */
        val CODEC: MapCodec<Corruption> = singleValue(Codec.DOUBLE, ::Corruption, Corruption::amount)
    }
}
