/*
 * Defines a spell book script hook that can supply a failure message for a caster, and a wrapper
 * that forwards that hook to an invocable script.
 */
package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.scripts.polyDecode
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

interface SpellBookScript : BaseScript {


    /**
     * Returns null unless an implementation overrides it.
     */
    fun getFailureMessage(caster: LivingEntity, world: Level): Component? = null

    class Wrapped(override val script: InvocableScript) : SpellBookScript, WrappedScript {

        override fun getFailureMessage(caster: LivingEntity, world: Level): Component? {
            // Passes caster and world as named arguments; a null result skips decoding, and any
            // other result is turned into a Component by polyDecode through COMPONENT_CODEC.
            return invokeWithList(script, "getFailureMessage") {
                listOf("caster" to caster, "world" to world)
            }?.let {
                polyDecode(it, COMPONENT_CODEC)
            }
        }

    }
}
