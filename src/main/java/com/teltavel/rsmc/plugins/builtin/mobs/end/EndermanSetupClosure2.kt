/*
 * Returns EntityType.ENDERMAN on each call, as a no-argument function typed to living-entity
 * EntityTypes.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity

internal object EndermanSetupClosure2 : () -> EntityType<out LivingEntity> {
    override fun invoke(): EntityType<out LivingEntity> = EntityType.ENDERMAN
}
