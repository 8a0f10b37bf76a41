package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.entity.ai.strategy.CombatStrategy
import net.minecraft.world.entity.LivingEntity

// Lets a strategy attack the target the entity can see
internal class PriorityAttackGoalTickClosure2(private val entityLivingBase: LivingEntity) : (CombatStrategy) -> Boolean {
    override fun invoke(strategy: CombatStrategy): Boolean = strategy.tickAttack(entityLivingBase)
}
