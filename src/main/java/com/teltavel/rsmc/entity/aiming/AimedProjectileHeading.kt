/*
 * Aims along the shooter's look vector; the projectile's own position plays no part in the
 * heading.
 */
package com.teltavel.rsmc.entity.aiming

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3

/** Fires where the shooter looks. */
object AimedProjectileHeading : AimingStrategy {
    override fun getHeading(shooter: LivingEntity, projectile: Entity): Vec3 = shooter.lookAngle
}
