/*
 * Defines a slayer task hook whose defaults treat every entity as valid and give no description.
 * The nested Wrapped adapter forwards each call by name to an InvocableScript and decodes the
 * returned value. When the validity call yields null, Wrapped falls back to the interface default
 * of true.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.polyDecode
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

interface SlayerTaskScript : BaseScript {
    fun isValid(entity: LivingEntity): Boolean = true

    fun getDescription(): Component? = null

    class Wrapped(override val script: InvocableScript) : SlayerTaskScript,
        WrappedScript {
        override fun isValid(entity: LivingEntity): Boolean =
            script.invokeWithList("isValid") { listOf("entity" to entity) }?.getPolyBoolean()
                ?: super.isValid(entity)

        /**
         * There is no fallback here, so a null script result means a null description.
         */
        override fun getDescription(): Component? =
            script.invokeWithList("getDescription") { emptyList() }?.polyDecode(COMPONENT_CODEC)
    }
}
