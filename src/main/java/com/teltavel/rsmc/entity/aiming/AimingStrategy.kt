package com.teltavel.rsmc.entity.aiming

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3

/** Where a shooter sends a projectile: the direction to fire it in. */
fun interface AimingStrategy {
    fun getHeading(shooter: LivingEntity, projectile: Entity): Vec3
}
