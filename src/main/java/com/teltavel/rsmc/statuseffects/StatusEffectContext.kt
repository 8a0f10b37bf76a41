package com.teltavel.rsmc.statuseffects

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/**
 * What a [StatusEffectScript] gets to work on: the affected entity, its level and the effect instance.
 */
data class StatusEffectContext(
    val target: LivingEntity,
    val world: Level,
    val instance: StatusEffectInstance,
) {
    /** The entity that applied the effect, while it is in the same level. */
    val applicator: LivingEntity? get() = world.getEntity(instance.uuid) as? LivingEntity
}
