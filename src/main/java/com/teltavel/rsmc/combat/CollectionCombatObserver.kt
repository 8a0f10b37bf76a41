/*
 * A combat observer that passes each combat event on to a list of other observers. The implementer
 * supplies the list through getObservers. Every handler calls the same handler on each observer,
 * in list order.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.combat.RollEvent

/**
 * A combat observer that passes each event on to the observers it holds for that event.
 */
interface CollectionCombatObserver : CombatObserver {
    /**
     * Chosen per event, so different events can reach different observers; an empty list makes the
     * event do nothing.
     */
    fun getObservers(event: CombatEvent): List<CombatObserver>

    override fun onAttack(event: AttackEvent.OnAttack) = getObservers(event).forEach { it.onAttack(event) }

    override fun onAttacked(event: AttackEvent.OnAttacked) = getObservers(event).forEach { it.onAttacked(event) }

    override fun onKill(event: KillEvent.OnKill) = getObservers(event).forEach { it.onKill(event) }

    override fun onKilled(event: KillEvent.OnKilled) = getObservers(event).forEach { it.onKilled(event) }

    override fun onRollSelf(event: RollEvent.Self) = getObservers(event).forEach { it.onRollSelf(event) }

    override fun onRollOther(event: RollEvent.Other) = getObservers(event).forEach { it.onRollOther(event) }
}
