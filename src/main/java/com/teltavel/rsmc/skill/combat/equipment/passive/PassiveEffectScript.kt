package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.combat.InvocableScriptCombatObserver
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList

/**
 * A part of a passive equipment effect: a condition ([isActive]) or an effect on combat events.
 */
interface PassiveEffectScript : BaseScript, CombatObserver {
    /** The effect works only while every script of it is active. */
    fun isActive(event: CombatEvent): Boolean = true

    class Wrapped(override val script: InvocableScript) : PassiveEffectScript, InvocableScriptCombatObserver, WrappedScript {
        override fun isActive(event: CombatEvent): Boolean =
            script.invokeWithList("isActive") { listOf("event" to event) }?.getPolyBoolean() ?: super.isActive(event)
    }
}
