/*
 * Lists MobVariant's codec fields in the order the constructor lambda receives them. optionalFor
 * fields fall back to their defaults: wild true, weight 1, shareLoot false, empty maps and lists.
 * nullableFor fields arrive wrapped and getOrNull turns an absent value into null. Each field
 * names a MobVariant property; the properties and combat styles go through
 * MobVariantCompanionCODECClosure1x10 and 1x11, cast to property references.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.codec.ENTITY_BY_NAME_CODEC
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.MAP_CODEC
import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.mojang.datafixers.kinds.App
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import kotlin.reflect.KProperty1

/** The fields of a mob variant; all but the entity types may be left out. */
@Suppress("UNCHECKED_CAST")
internal object MobVariantCompanionCODECClosure :
    (RecordCodecBuilder.Instance<MobVariant>) -> App<RecordCodecBuilder.Mu<MobVariant>, MobVariant> {

    /**
     * Reuses the by-name entity codec. The cast is unchecked: the type argument is erased, so any
     * decoded EntityType passes it. Encoding hands the type back unchanged.
     */
    private val ENTITY_TYPE_CODEC: Codec<EntityType<out LivingEntity>> =
        ENTITY_BY_NAME_CODEC.xmap({ it as EntityType<out LivingEntity> }, { it })

    /**
     * Thirteen fields in one group; the lambda's parameters must match that order. Property
     * entries with null values are dropped before building, so a decoded map of a to 1 and b to
     * null becomes a map of a to 1 alone.
     */
    override fun invoke(instance: RecordCodecBuilder.Instance<MobVariant>): App<RecordCodecBuilder.Mu<MobVariant>, MobVariant> =
        instance.group(
            ENTITY_TYPE_CODEC.indexedList().fieldOfFor(MobVariant::entityTypes),
            Codec.BOOL.optionalFor(MobVariant::wild, true),
            Codec.FLOAT.optionalFor(MobVariant::weight, 1f),
            Codec.unboundedMap(Skills.codec, Codec.INT).optionalFor(MobVariant::skills, emptyMap()),
            Codec.unboundedMap(EquipmentStat.CODEC, Codec.INT).optionalFor(MobVariant::bonuses, emptyMap()),
            Codec.unboundedMap(enumCodec<SnapshotSlot>(), ITEMSTACK_CODEC).optionalFor(MobVariant::equipment, emptyMap()),
            Drop.CODEC.nullableFor(MobVariant::drop),
            BaseScript.listCodec<MobVariantScript>().orEmptyFor(MobVariant::scripts),
            MAP_CODEC.optionalFor(MobVariantCompanionCODECClosure1x10 as KProperty1<MobVariant, Map<String, Any?>>, emptyMap()),
            enumCodec<CombatType>().indexedList()
                .optionalFor(MobVariantCompanionCODECClosure1x11 as KProperty1<MobVariant, IndexedList<CombatType>>, emptyIndexedList()),
            enumCodec<MeleeType>().nullableFor(MobVariant::meleeType),
            Codec.BOOL.optionalFor(MobVariant::shareLoot, false),
            ResourceLocation.CODEC.nullableFor(MobVariant::texture),
        ).apply(instance) { entityTypes, wild, weight, skills, bonuses, equipment, drop, scripts, properties, combatStyles, meleeType, shareLoot, texture ->
            MobVariant(
                entityTypes, wild, weight, skills, bonuses, equipment, drop.getOrNull(), scripts,
                properties.filterValues { it != null } as Map<String, Any>,
                combatStyles, meleeType.getOrNull(), shareLoot, texture.getOrNull(),
            )
        }
}
