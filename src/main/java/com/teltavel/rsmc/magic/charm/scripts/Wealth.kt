/*
 * Defines a charm script that acts on a registered event only when a random double does not exceed
 * threshold times the charm's power. On drop grooming it removes matching drops and notifies the
 * entity once per drop context. On drop table creation for caskets, combat or pickpocketing it
 * raises luck and spends charges. CODEC reads the three constructor values from a map.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CreateDropTableContextEvent
import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.item.sendRemoteSuccess
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.util.ExtraCodecs

/**
 * Charm script that grooms drops and increases drop table luck
 */
class Wealth(
    private val charges: Int,
    private val threshold: Double,
    private val luckIncrease: Float
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[GroomDropsEvent::class] = ::onGroomDrops
        charm[CreateDropTableContextEvent::class] = ::onCreateDropContext
    }

    private fun onGroomDrops(context: CharmEventContext, event: GroomDropsEvent) {
        val entity = context.entity
        // If it's above charm threshold, no effect
        if (entity.m_21187_().nextDouble() > threshold * context.power) return
        // removeAll returns true only when at least one drop matched, so nothing is announced if
        // no drop was removed.
        val groomed = event.drops.removeAll(WealthOnGroomDropsGroomedClosure)
        if (!groomed) return
        // The context's groomed flag stops later grooming of the same drops from notifying again.
        if (event.context.groomed) return
        entity.sendRemoteSuccess(NOTIFICATION)
        event.context.groomed = true
    }

    private fun onCreateDropContext(context: CharmEventContext, event: CreateDropTableContextEvent) {
        if (
            event.source != DropSource.CASKET
            &&
            event.source != DropSource.COMBAT
            &&
            event.source != DropSource.PICKPOCKET
        ) return
        val entity = context.entity
        // For example, a threshold of 0.5 at power 1.2 passes rolls up to 0.6, and a luckIncrease
        // of 2 then adds 2.4 luck.
        if (entity.m_21187_().nextDouble() > threshold * context.power) return
        event.luck += (luckIncrease * context.power).toFloat()
        // Charges are spent only on this path, after a passing roll; grooming uses none.
        context.useCharges(charges)
    }

    companion object {
        val CODEC = mapCodec<Wealth> {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Wealth::charges),
                Codec.DOUBLE.fieldOfFor(Wealth::threshold),
                Codec.FLOAT.fieldOfFor(Wealth::luckIncrease),
            ).apply(it, ::Wealth)
        }

        private val NOTIFICATION = "info.charm.wealth_drops".translate()
    }
}
