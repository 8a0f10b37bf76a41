package com.teltavel.rsmc.entity.ai.strategy

import net.minecraft.world.entity.LivingEntity

/** One way for a mob to fight (melee, ranged, magic), driven by [com.teltavel.rsmc.entity.ai.PriorityAttackGoal]. */
interface CombatStrategy {
    /** Whether this way of fighting suits the [target] now. */
    fun canUse(target: LivingEntity): Boolean

    /** Moves the mob for this way of fighting; true when it took charge of the movement. */
    fun tickMovement(target: LivingEntity): Boolean

    /** Attacks the [target] (which the mob can see) when ready; true when it attacked. */
    fun tickAttack(target: LivingEntity): Boolean
}
