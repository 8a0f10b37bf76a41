/*
 * Defines the hooks a status effect script can implement, each defaulting to allowing the effect
 * or doing nothing, plus a wrapper that routes each hook to a same-named function of an invocable
 * script. StatusEffect calls these hooks. The wrapper passes target and world as named arguments,
 * and the lifecycle hooks also pass the effect instance.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

interface StatusEffectScript : BaseScript {
    fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean = true

    fun onEffectApplied(context: StatusEffectContext) {
    }

    fun tick(context: StatusEffectContext) {
    }

    fun onEffectExpired(context: StatusEffectContext) {
    }

    class Wrapped(override val script: InvocableScript) : StatusEffectScript, WrappedScript {
        override fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean {
            // When the call result or its getPolyBoolean conversion is null, this falls back to
            // the interface default, which is true.
            return script.invokeWithList("shouldEffectBeApplied") {
                listOf("target" to target, "world" to world)
            }?.getPolyBoolean() ?: super.shouldEffectBeApplied(target, world)
        }

        override fun onEffectApplied(context: StatusEffectContext) {
            call("onEffectApplied", context)
        }

        override fun tick(context: StatusEffectContext) {
            call("tick", context)
        }

        override fun onEffectExpired(context: StatusEffectContext) {
            call("onEffectExpired", context)
        }

        /**
         * Any value returned by the lifecycle functions is discarded.
         */
        private fun call(function: String, context: StatusEffectContext) {
            script.invokeWithList(function) {
                listOf(
                    "target" to context.target,
                    "world" to context.world,
                    "effect" to context.instance
                )
            }
        }
    }
}
