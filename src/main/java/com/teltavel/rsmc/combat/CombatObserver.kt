package com.teltavel.rsmc.combat

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.combat.RollEvent

/**
 * Receives the combat events of the entity it belongs to; every callback is optional.
 */
interface CombatObserver {
    /**
     * Every callback defaults to doing nothing, so implementers override only what they need.
     */
    fun onAttack(event: AttackEvent.OnAttack) {}

    fun onAttacked(event: AttackEvent.OnAttacked) {}

    fun onKill(event: KillEvent.OnKill) {}

    fun onKilled(event: KillEvent.OnKilled) {}

    fun onRollSelf(event: RollEvent.Self) {}

    fun onRollOther(event: RollEvent.Other) {}
}
