/*
 * Describes what a ranged weapon supplies: its projectile speed, a check that it may be used now,
 * and the projectile itself.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/** A weapon that shoots a projectile, used through [RangedWeaponHelper.useAttack]. */
interface RangedWeapon : RightClickAttackProvider {
    fun getVelocity(): Float

    fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean

    /**
     * Null means no projectile.
     */
    fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile?
}
