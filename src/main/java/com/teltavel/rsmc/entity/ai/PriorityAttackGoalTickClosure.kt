package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.entity.ai.strategy.CombatStrategy
import net.minecraft.world.entity.LivingEntity

// Lets a strategy move the entity for the fight with the target
internal class PriorityAttackGoalTickClosure(private val entityLivingBase: LivingEntity) : (CombatStrategy) -> Boolean {
    override fun invoke(strategy: CombatStrategy): Boolean = strategy.tickMovement(entityLivingBase)
}
