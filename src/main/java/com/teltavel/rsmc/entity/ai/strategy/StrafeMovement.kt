package com.teltavel.rsmc.entity.ai.strategy

import net.minecraft.commands.arguments.EntityAnchorArgument
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.phys.Vec3

/**
 * The movement of a mob that attacks from afar: it closes in until the target is within [maxAttackDistance]
 * and in sight, then circles it, stepping back when it comes nearer than half that distance.
 */
class StrafeMovement(private val entity: Mob, private val moveSpeed: Double, private val maxAttackDistance: Double) {
    private var strafeTime = 0
    private var clockwise = false

    fun inRange(target: LivingEntity) = entity.distanceToSqr(target) <= maxAttackDistance * maxAttackDistance

    fun tick(target: LivingEntity): Boolean {
        entity.lookAt(EntityAnchorArgument.Anchor.EYES, target.eyePosition)
        val navigation = entity.m_21573_()
        if (!inRange(target) || !entity.m_21574_().m_148306_(target)) {
            navigation.moveTo(target, moveSpeed)
            return true
        }
        if (++strafeTime >= 20) {
            strafeTime = 0
            if (entity.random.nextFloat() < 0.3f) clockwise = !clockwise
        }
        val toTarget = target.position().subtract(entity.position())
        val side = Vec3(-toTarget.z, 0.0, toTarget.x).normalize().scale(if (clockwise) 2.0 else -2.0)
        val tooClose = toTarget.lengthSqr() < maxAttackDistance * maxAttackDistance / 4
        val back = if (tooClose) toTarget.normalize().scale(-2.0) else Vec3.ZERO
        val destination = entity.position().add(side).add(back.x, 0.0, back.z)
        navigation.moveTo(destination.x, entity.y, destination.z, moveSpeed * 0.5)
        return true
    }
}
