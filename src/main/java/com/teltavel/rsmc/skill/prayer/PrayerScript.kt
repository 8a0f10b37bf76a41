/*
 * Declares the hooks a prayer script can implement alongside combat observation: a failure-message
 * check, regeneration events and skill-normalize events. Wrapped adapts an InvocableScript by
 * forwarding each hook to the script function of the same name. A closure built from the hook's
 * arguments is passed along with each call.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.combat.InvocableScriptCombatObserver
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

interface PrayerScript : BaseScript, CombatObserver {
    /**
     * A null result means no failure message, and by default none is reported.
     */
    fun getFailureMessage(entity: LivingEntity, level: Level): Component? {
        return null
    }

    /**
     * Default hooks do nothing, so a script overrides only the events it handles.
     */
    fun onRegen(event: RegenerationEvent) {}

    fun onNormalize(event: NormalizeSkillEvent) {}

    class Wrapped(override val script: InvocableScript) : PrayerScript, InvocableScriptCombatObserver, WrappedScript {
        override fun getFailureMessage(entity: LivingEntity, level: Level): Component? {
            // The result is passed through getPolyString and then turned into text. A null at
            // either step, such as no result or an unreadable poly string, yields no failure
            // message.
            return invokeWithList(script, "getFailureMessage", PrayerScriptWrappedGetFailureMessageClosure(entity, level))
                ?.let { polyString -> getPolyString(polyString)?.text() }
        }

        /**
         * Any value the script returns from the event hooks is discarded.
         */
        override fun onRegen(event: RegenerationEvent) {
            invokeWithList(script, "onRegen", PrayerScriptWrappedOnRegenClosure(event))
        }

        override fun onNormalize(event: NormalizeSkillEvent) {
            invokeWithList(script, "onNormalize", PrayerScriptWrappedOnNormalizeClosure(event))
        }
    }
}
