/*
 * Defines the contract for special-attack scripts, which combines the base, passive-effect and
 * combat-observer roles and adds a right-click hook that defaults to false. Wrapped adapts an
 * invocable script to this contract by forwarding onRightClick to the script's function of that
 * name.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.combat.InvocableScriptCombatObserver
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

import net.minecraft.world.entity.LivingEntity

interface SpecialAttackScript : BaseScript, PassiveEffectScript, CombatObserver {

    fun onRightClick(entity: LivingEntity) : Boolean = false

    class Wrapped(override val script: InvocableScript) : SpecialAttackScript,
        InvocableScriptCombatObserver {
        /**
         * If the invocation or its boolean conversion yields null, this falls back to the
         * interface default, so the right-click counts as unhandled.
         */
        override fun onRightClick(entity: LivingEntity): Boolean =
            script.invokeWithList("onRightClick") {
                listOf("entity" to entity)
            }?.getPolyBoolean() ?: super.onRightClick(entity)
    }

}
