/*
 * Configures a charm script that reacts to AttackEvent.OnAttacked: registerEvents attaches a
 * closure for that event to the charm, and onDamaged passes event.damage a closure built from the
 * charm context and this script. The three settings are decoded from data by CODEC and are
 * internal rather than private, so the closures can read them.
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
import net.minecraft.util.ExtraCodecs

class Phoenix(
    internal val charges: Int,
    internal val threshold: Double,
    internal val restoreAmount: Float
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm.set(AttackEvent.OnAttacked::class, PhoenixRegisterEventsClosure(this))
    }

    internal fun onDamaged(context: CharmEventContext, event: AttackEvent.OnAttacked) {
        event.damage(PhoenixOnDamagedClosure(context, this))
    }

    companion object {
        val CODEC: MapCodec<Phoenix> = mapCodec {
            // apply passes the decoded values positionally to ::Phoenix, so the group must list
            // the fields in constructor order.
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Phoenix::charges),
                Codec.DOUBLE.fieldOfFor(Phoenix::threshold),
                Codec.FLOAT.fieldOfFor(Phoenix::restoreAmount)
            ).apply(it, ::Phoenix)
        }
    }
}
