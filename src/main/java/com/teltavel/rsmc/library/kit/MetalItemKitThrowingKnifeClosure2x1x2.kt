/*
 * Provides the throwing knife entity type by reading the registry object only when the closure
 * runs, not when it is constructed.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

internal class MetalItemKitThrowingKnifeClosure2x1x2(private val knife: RegistryObject<out EntityType<EntityProjectile>>) : () -> EntityType<EntityProjectile> {
    override fun invoke(): EntityType<EntityProjectile> = knife.get()
}
