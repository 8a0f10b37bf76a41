/*
 * Identifies a trader by entity type, villager profession and optional custom name. One combined
 * codec decodes it either from a full record or from a bare profession value.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.codec.ENTITY_BY_NAME_CODEC
import com.teltavel.rsmc.codec.VILLAGER_PROFESSION_CODEC
import com.mojang.serialization.Codec
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

/**
 * As a data class, two keys are equal only when entity type, profession and custom name all match,
 * so instances can serve as map keys.
 */
data class TraderKey(
    val entityType: EntityType<*>,
    val profession: VillagerProfession,
    val customName: String?
) {
    companion object {
        /**
         * A missing entity type defaults to EntityType.f_20492_ and a missing profession to
         * VillagerProfession.f_35585_, so even an empty record decodes.
         */
        private val FULL_CODEC: Codec<TraderKey> = recordCodec { instance ->
            instance.group(
                ENTITY_BY_NAME_CODEC.optionalFor(TraderKey::entityType, EntityType.f_20492_),
                VILLAGER_PROFESSION_CODEC.optionalFor(TraderKey::profession, VillagerProfession.f_35585_),
                Codec.STRING.nullableFor(TraderKey::customName)
            ).apply(instance) { entityType, profession, customName ->
                TraderKey(entityType, profession, customName.orElse(null))
            }
        }

        // A bare profession decodes to a villager trader with no custom name
        private val SIMPLE_CODEC = oneWay(VILLAGER_PROFESSION_CODEC) { profession ->
            TraderKey(EntityType.f_20492_, profession, null)
        }

        /**
         * The full record form is passed first and the bare-profession form second.
         */
        val CODEC = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }
}
