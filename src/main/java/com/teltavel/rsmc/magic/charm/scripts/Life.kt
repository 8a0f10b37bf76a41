/*
 * Turns a charm into a rescue effect for the player in the event context. When they are attacked,
 * the damage is compared with a fraction of their m_21233_() value. If the hit would leave them
 * low but not at or below zero, they are moved to the level's spawn and charges are spent. CODEC
 * builds the instance from charges and threshold, and registerEvents must run before onDamaged
 * sees any attack.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.world.getSpawn
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

class Life(private val charges: Int, private val threshold: Double) : CharmScript {

    override fun registerEvents(charm: Charm) {
        charm[AttackEvent.OnAttacked::class] = LifeRegisterEventsClosure(this)
    }

    // Sends the player back to spawn when a hit leaves them alive but at or below the health threshold.
    internal fun onDamaged(context: CharmEventContext, event: AttackEvent.OnAttacked) = event.damage {
        val entity = context.entity as? Player ?: return@damage
        // This is m_21223_() minus the damage, divided by m_21233_(), so 10 minus 4 over 20 gives
        // 0.3.
        val percent = (entity.m_21223_() - amount) / entity.m_21233_()
        // A hit that leaves zero or less is not caught. With threshold 0.25 and power 2 the limit
        // is 0.5, so the 0.3 case above teleports the player.
        if (percent <= 0 || percent > (threshold * context.power)) return@damage

        val level = entity.f_19853_
        entity.setLocationWithAngle(level.getSpawn().toVec3(), Level.f_46428_)
        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Life> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Life::charges),
                Codec.DOUBLE.fieldOfFor(Life::threshold),
            ).apply(it, ::Life)
        }
    }
}
