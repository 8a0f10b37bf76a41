/*
 * Registers status effects as data decoded with StatusEffect.CODEC and provides entity-level
 * operations that delegate to the entity's status effect capability. Each operation does nothing,
 * or returns null, when the entity lacks that capability. A builder DSL lets code define effects
 * by id: invoking an id string with a block collects colors and scripts, then passes the built
 * effect to set under that id.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.toTriple
import com.teltavel.rsmc.map
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted
import java.awt.Color
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

object StatusEffects : DataManager<StatusEffect>(StatusEffect.CODEC) {

    fun applyStatusEffectToEntity(
        instance: StatusEffectInstance, entity: LivingEntity
    ) {
        useCap(entity) {
            applyStatusEffect(entity, instance)
        }
    }

    fun tick(entity: LivingEntity) {
        useCap(entity) {
            tick(entity)
        }
    }

    /**
     * Returns null both when the entity has no capability and when getStatusEffect yields null.
     */
    fun getStatusEffectFromEntity(id: String, entity: Entity): StatusEffectInstance? = useCap(entity) {
        getStatusEffect(id)
    }

    fun removeStatusEffectFromEntity(id: String, entity: Entity) {
        useCap(entity) {
            removeStatusEffect(id)
        }
    }

    /**
     * Runs [block] on the entity's status effect manager, or returns null if it has none.
     */
    private inline fun <R> useCap(
        entity: Entity, block: StatusEffectManager.() -> R
    ): R? = Capabilities.statusEffects.getFor(entity)?.let {
        block(it)
    }

    inline operator fun String.invoke(block: Builder.() -> Unit) {
        val builder = Builder()
        builder.block()
        set(this, builder.effect)
    }

    class Builder {
        private val colors = ArrayList<Weighted<Triple<Double, Double, Double>>>()

        private val scripts = ArrayList<StatusEffectScript>()

        /**
         * Each read constructs a new StatusEffect from the current colors and scripts.
         */
        val effect: StatusEffect
            get() = StatusEffect(
                colors.toIndexedList(),
                scripts.toIndexedList()
            )

        infix fun Color.weighted(weight: Float) {
            // Divides each channel from toTriple by 255.0, so 255 becomes 1.0 and 128 becomes
            // about 0.502.
            colors += toTriple().map { it.toDouble() / 255.0 }.weighted(weight)
        }

        fun String.weighted(weight: Float = 1f) = Color.decode(this).weighted(weight)

        /**
         * JvmName avoids a JVM signature clash with the String.weighted extension, which also
         * compiles to weighted(String, float).
         */
        @JvmName("weightedColor")
        fun weighted(color: String, weight: Float = 1f) = color.weighted(weight)

        infix fun attach(script: StatusEffectScript) {
            scripts += script
        }
    }
}
