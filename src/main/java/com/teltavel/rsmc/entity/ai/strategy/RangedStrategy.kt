package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.entity.aiming.AimingStrategy
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.RangedWeaponHelper
import kotlin.math.sqrt
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3

/** Keeps its distance with [strafe] and shoots the [main] hand ranged weapon at the target. */
class RangedStrategy(private val entity: Mob, private val main: ItemStack, private val strafe: StrafeMovement) : CombatStrategy {

    /** The held stack while it is still the ranged weapon this strategy was made for. */
    private fun weapon(): ItemStack? = entity.m_21205_().takeIf { it.m_41720_() === main.m_41720_() && it.m_41720_() is RangedWeapon }

    override fun canUse(target: LivingEntity) = weapon() != null && strafe.inRange(target)

    override fun tickMovement(target: LivingEntity) = strafe.tick(target)

    override fun tickAttack(target: LivingEntity): Boolean {
        val stack = weapon() ?: return false
        return RangedWeaponHelper.useAttack(stack, entity, entity.level, TargetHeading(target))
    }

    /** Aims at a third of the target's height, a little high so the shot's drop carries it there. */
    private class TargetHeading(private val target: LivingEntity) : AimingStrategy {
        override fun getHeading(shooter: LivingEntity, projectile: Entity): Vec3 {
            val dx = target.x - projectile.x
            val dy = target.y + target.bbHeight / 3.0 - projectile.y
            val dz = target.z - projectile.z
            return Vec3(dx, dy + sqrt(dx * dx + dz * dz) * 0.2, dz)
        }
    }
}
