/*
 * Defines the hooks a spell passes through: a cast check with its failure message, projectile
 * updates and expiry, block and entity impacts, and a combat hook before and after. The interface
 * defaults let casts and block impacts proceed, accept only living entities on impact and return
 * -1f for combat. Wrapped forwards each hook to a script function of the same name, passing the
 * context's arguments plus hook-specific ones. Where a hook returns a value, Wrapped falls back to
 * the default when the converted result is null.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.plugins.api.script.polyBoolean
import com.teltavel.rsmc.plugins.api.script.polyFloat
import com.teltavel.rsmc.scripts.polyDecode
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

interface SpellScript : BaseScript {
    // Initial cast validation
    fun onSpellCast(context: SpellContext): Boolean = true
    fun getFailureMessage(context: SpellContext): Component? = null

    // Projectile lifecycle
    fun onProjectileUpdate(context: SpellContext) {}
    fun onSpellExpired(context: SpellContext) {}

    // Impacts
    fun onImpactBlock(context: SpellContext, pos: BlockPos): Boolean = true
    fun onImpactEntity(context: SpellContext, target: Entity): Boolean = target is LivingEntity

    // Combat
    fun onCombatEntity(context: SpellContext, target: LivingEntity): Float = -1f

    fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {}

    // ── Wrapped version ───────────────────────────────────────────────────────────

    class Wrapped(override val script: InvocableScript) : SpellScript, WrappedScript {
        override fun onSpellCast(context: SpellContext): Boolean =
            call(context, "onSpellCast")?.polyBoolean ?: super.onSpellCast(context)

        /**
         * A null script result yields no message; otherwise the result is decoded with the
         * component codec.
         */
        override fun getFailureMessage(context: SpellContext): Component? {
            val res = call(context, "getFailureMessage")
            return if (res != null) res.polyDecode(COMPONENT_CODEC) else null
        }

        /**
         * The script result is ignored here and in the other hooks that return nothing.
         */
        override fun onProjectileUpdate(context: SpellContext) {
            call(context, "onProjectileUpdate")
        }

        override fun onSpellExpired(context: SpellContext) {
            call(context, "onSpellExpired")
        }

        override fun onImpactBlock(context: SpellContext, pos: BlockPos): Boolean =
            call(context, "onImpactBlock", "pos" to pos)?.polyBoolean ?: super.onImpactBlock(context, pos)

        override fun onImpactEntity(context: SpellContext, target: Entity): Boolean =
            call(context, "onImpactEntity", "target" to target)?.polyBoolean ?: super.onImpactEntity(context, target)

        /**
         * Falls back to the literal -1f, which equals the interface default.
         */
        override fun onCombatEntity(context: SpellContext, target: LivingEntity): Float =
            call(context, "onCombatEntity", "target" to target)?.polyFloat ?: -1f

        override fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
            call(context, "onCombatEntityPost", "target" to target, "amount" to amount)
        }

        /**
         * Builds the argument list inside the block from the context's three entries followed by
         * the hook's extra pairs, and returns the raw result unconverted.
         */
        private fun call(context: SpellContext, function: String, vararg args: Pair<String, Any?>): Any? {
            return script.invokeWithList(function) {
                context.argsWith(*args)
            }
        }
    }
}
