/*
 * Describes a target as an entity type plus an optional mob variant. It is used to test living
 * entities, to list the combat levels that can apply and to build a display name. A null variant
 * widens this to the whole type: matches accepts any variant, and combatLevels gathers the level
 * of each variant whose entity types include this type. CODEC joins a record form with two forms
 * built from the entity name alone.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.codec.ENTITY_BY_NAME_CODEC
import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity

data class EntityWithVariant(
    val entityType: EntityType<*>,
    val variant: MobVariant? = null
): PluginObject {
    // Without a variant, the levels of every variant of this entity type apply.
    val combatLevels = variant?.skillSet
        ?.let { listOf(it.combatLevel) }
        ?: MobVariants.filter { entityType in it.entityTypes }
            .map { it.skillSet.combatLevel }

    val description: Component get() {
        val component = text().m_7220_(entityType.m_20676_())

        // The bracketed variant name is added only when both the variant and its name are
        // non-null.
        variant?.name?.let { component.m_130946_(" [$it]") }

        return component
    }

    /**
     * A null variant matches every entity of this type. Otherwise the entity's rsmc variant must
     * equal this one. A different entity type always gives false.
     */
    fun matches(entity: LivingEntity) =
        if (entity.m_6095_() == entityType) variant == null || entity.rsmc.variant == variant else false

    companion object {
        /**
         * The variant field is optional. getOrNull turns a missing variant into null, so the
         * decoded value then covers the whole type.
         */
        private val FULL_CODEC = recordCodec<EntityWithVariant> { group ->
            group.group(
                ENTITY_BY_NAME_CODEC.fieldOfFor(EntityWithVariant::entityType),
                MobVariants.codec.nullableFor(EntityWithVariant::variant)
            ).apply(group) { entityType, variant ->
                EntityWithVariant(entityType, variant.getOrNull())
            }
        }

        private val SIMPLE_CODEC = ENTITY_BY_NAME_CODEC.oneWay(::EntityWithVariant)
        private val TYPE_ONLY_CODEC = ENTITY_BY_NAME_CODEC
            .oneWay("entityType", ::EntityWithVariant)
            .deprecated(23)

        /**
         * FULL_CODEC is the primary form. SIMPLE_CODEC and then TYPE_ONLY_CODEC are nested behind
         * it as alternatives.
         */
        val CODEC: Codec<EntityWithVariant> = FULL_CODEC.alternativeCodec(
            SIMPLE_CODEC.alternativeCodec(TYPE_ONLY_CODEC)
        )
    }
}
