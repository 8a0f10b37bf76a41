/*
 * Configures a charm script bound to AttackEvent.OnAttack: registerEvents attaches a closure for
 * that event to the charm, and onDamaged passes event.damage a closure holding the context, this
 * script and the event itself. chargesPerDamage and scale are decoded from data by CODEC.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Recoil(
    internal val chargesPerDamage: Double,
    internal val scale: Double
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm.set(AttackEvent.OnAttack::class, RecoilRegisterEventsClosure(this))
    }

    /**
     * Receives the OnAttack event registered in registerEvents, and also captures that event in
     * the closure alongside the context.
     */
    internal fun onDamaged(context: CharmEventContext, event: AttackEvent.OnAttack) {
        event.damage(RecoilOnDamagedClosure(context, this, event))
    }

    companion object {
        // Field order must match the constructor parameters
        val CODEC: MapCodec<Recoil> = mapCodec {
            it.group(Codec.DOUBLE.fieldOfFor(Recoil::chargesPerDamage), Codec.DOUBLE.fieldOfFor(Recoil::scale)).apply(it, ::Recoil)
        }
    }
}
