/*
 * Calls get() on the wrapped Forge RegistryObject at each invocation, so the entity type is
 * resolved then, not at construction.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.registries.RegistryObject

internal class AbyssalDemonSetupClosure2(private val entityType: RegistryObject<out EntityType<out LivingEntity>>) : () -> EntityType<out LivingEntity> {
    override fun invoke(): EntityType<out LivingEntity> = entityType.get()
}
