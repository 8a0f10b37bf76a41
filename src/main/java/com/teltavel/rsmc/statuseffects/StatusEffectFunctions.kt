/*
 * Top-level and extension wrappers route status-effect work to the StatusEffects object, taking
 * the entity either as the first argument or as the receiver.
 */
package com.teltavel.rsmc.statuseffects

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

fun applyStatusEffect(target: LivingEntity, instance: StatusEffectInstance) =
    StatusEffects.applyStatusEffectToEntity(instance, target)

/**
 * Without the JvmName, this and the function above would compile to the same JVM method signature
 * and clash.
 */
@JvmName("applyStatusEffectTo")
fun LivingEntity.applyStatusEffect(instance: StatusEffectInstance) = applyStatusEffect(this, instance)

fun getStatusEffect(target: Entity, id: String): StatusEffectInstance? = StatusEffects.getStatusEffectFromEntity(id, target)

@JvmName("getStatusEffectOf")
fun Entity.getStatusEffect(id: String): StatusEffectInstance? = getStatusEffect(this, id)

fun removeStatusEffect(target: Entity, id: String) = StatusEffects.removeStatusEffectFromEntity(id, target)

@JvmName("removeStatusEffectFrom")
fun Entity.removeStatusEffect(id: String) = removeStatusEffect(this, id)

/**
 * True when a lookup finds an instance with that id.
 */
fun Entity.hasStatusEffect(id: String): Boolean = getStatusEffect(this, id) != null
