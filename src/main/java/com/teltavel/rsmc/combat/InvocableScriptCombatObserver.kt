/*
 * Forwards every combat callback to the script function of the same name, with the event as a
 * single argument named "event". An implementer only supplies the script.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList

/**
 * A combat observer backed by a plugin script: each event calls the script function of the same name.
 */
interface InvocableScriptCombatObserver : CombatObserver {
    /**
     * Read again on every event, so a new value takes effect from the next callback.
     */
    val script: InvocableScript

    override fun onAttack(event: AttackEvent.OnAttack) = call("onAttack", event)

    override fun onAttacked(event: AttackEvent.OnAttacked) = call("onAttacked", event)

    override fun onKill(event: KillEvent.OnKill) = call("onKill", event)

    override fun onKilled(event: KillEvent.OnKilled) = call("onKilled", event)

    override fun onRollSelf(event: RollEvent.Self) = call("onRollSelf", event)

    override fun onRollOther(event: RollEvent.Other) = call("onRollOther", event)

    private fun call(function: String, event: Any) {
        // The argument list is built in a lambda, and any result of the script is dropped.
        script.invokeWithList(function) { listOf("event" to event) }
    }
}
