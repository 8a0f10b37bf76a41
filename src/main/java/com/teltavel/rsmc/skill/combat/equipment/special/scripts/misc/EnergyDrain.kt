/*
 * Moves special energy and stamina from the attacked entity to the attacker, each capped per hit
 * by a value read through the codec. onAttack hands event.damage a block that calls stealEnergy
 * twice, once per resource, each time with its own packet constructor and point-manager selector.
 * stealEnergy changes both managers first and only then broadcasts the new values.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.StaticPointManager
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor
import kotlin.math.min

class EnergyDrain(val special: Double, val stamina: Double) : SpecialAttackScript {
    companion object {
        /**
         * Both fields decode as doubles and are applied to the constructor in the order special,
         * stamina.
         */
        val CODEC: MapCodec<EnergyDrain> = mapCodec {
            it.group(
                Codec.DOUBLE.fieldOfFor(EnergyDrain::special),
                Codec.DOUBLE.fieldOfFor(EnergyDrain::stamina)
            ).apply(it, ::EnergyDrain)
        }
    }

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            val entity = event.entity
            val other = event.other
            stealEnergy(entity, other, special, ::SetSpecialEnergy, EnergyDrainOnAttackClosure1x2)
            stealEnergy(entity, other, stamina, ::SetStamina, EnergyDrainOnAttackClosure1x4)
        }
    }

    /**
     * Moves up to [maxSteal] points from [other] to [entity] and sends both new values to all clients.
     */
    internal fun stealEnergy(
        entity: LivingEntity,
        other: LivingEntity,
        maxSteal: Double,
        message: (Int, Double) -> Any,
        getTarget: (RSMCData) -> StaticPointManager,
    ) {
        val victimTarget = other.rsmc.run { getTarget(this) }
        val attackerTarget = entity.rsmc.run { getTarget(this) }

        // Capping at the victim's current value means it never loses more than it holds: victim 30
        // and maxSteal 50 give amount 30, leaving 0 and adding 30 to the attacker, whose total is
        // not capped here.
        val amount = min(victimTarget.value, maxSteal)
        victimTarget.value -= amount
        attackerTarget.value += amount

        // Each packet pairs m_142049_ of one entity with its value after the transfer; the
        // victim's packet goes to all clients before the attacker's.
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), message(other.m_142049_(), victimTarget.value))
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), message(entity.m_142049_(), attackerTarget.value))
    }
}
