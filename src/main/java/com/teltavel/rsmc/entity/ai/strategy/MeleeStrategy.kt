/*
 * Melee strategy built on one squared reach distance: canUse accepts targets within twice that
 * reach, movement walks up until inside it and then holds still, and an attack lands only inside
 * it once the lastAttack cooldown allows.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.skill.combat.meleeAttackTime
import net.minecraft.commands.arguments.EntityAnchorArgument
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob

/** Walks up to the target and hits it with the held weapon whenever its attack time has passed. */
class MeleeStrategy(private val entity: Mob, private val moveSpeed: Double) : CombatStrategy {

    /**
     * Squared reach as (2 × own width)² plus the target's width; e.g. widths 0.6 and 0.6 give 1.2²
     * + 0.6 = 2.04, about 1.43 blocks.
     */
    private fun reachSqr(target: LivingEntity): Double {
        val width = entity.bbWidth * 2.0
        return width * width + target.bbWidth
    }

    /**
     * Four times a squared distance is twice the distance, about 2.86 blocks in the example above.
     */
    override fun canUse(target: LivingEntity) = entity.distanceToSqr(target) <= reachSqr(target) * 4

    override fun tickMovement(target: LivingEntity): Boolean {
        entity.lookAt(EntityAnchorArgument.Anchor.EYES, target.eyePosition)
        // Inside reach it stops in place; outside it keeps moving toward the target at moveSpeed.
        if (entity.distanceToSqr(target) <= reachSqr(target)) {
            entity.m_21573_().stop()
        } else {
            entity.m_21573_().moveTo(target, moveSpeed)
        }
        return true
    }

    override fun tickAttack(target: LivingEntity): Boolean {
        if (entity.distanceToSqr(target) > reachSqr(target)) return false
        // While the cooldown from the meleeAttackTime of the m_21205_ stack runs, it neither
        // swings nor hits and returns false.
        if (entity.hasCooldown("lastAttack", entity.m_21205_().meleeAttackTime)) return false
        entity.swing(InteractionHand.MAIN_HAND)
        entity.doHurtTarget(target)
        return true
    }
}
