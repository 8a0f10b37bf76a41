/*
 * Forwards Forge combat events to a CombatObserver that the constructor's lookup function picks
 * for each event. When the lookup returns null, the event is ignored. Each subscribed handler
 * passes its event unchanged to the observer method of the same name.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.combat.RollEvent

import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The lookup runs again for every event, and this class caches no observer between events.
 */
class CombatEventSubscriber(private val observer: (CombatEvent) -> CombatObserver?) {
    @SubscribeEvent
    fun onAttack(event: AttackEvent.OnAttack) {
        observer(event)?.onAttack(event)
    }

    @SubscribeEvent
    fun onAttacked(event: AttackEvent.OnAttacked) {
        observer(event)?.onAttacked(event)
    }

    @SubscribeEvent
    fun onKill(event: KillEvent.OnKill) {
        observer(event)?.onKill(event)
    }

    @SubscribeEvent
    fun onKilled(event: KillEvent.OnKilled) {
        observer(event)?.onKilled(event)
    }

    @SubscribeEvent
    fun onRollSelf(event: RollEvent.Self) {
        observer(event)?.onRollSelf(event)
    }

    @SubscribeEvent
    fun onRollOther(event: RollEvent.Other) {
        observer(event)?.onRollOther(event)
    }

    private fun <E: CombatEvent> onEvent(
        event: E,
        callback: (CombatObserver, E) -> Unit
    ) {
        observer(event)?.let { callback(it, event) }
    }
}
