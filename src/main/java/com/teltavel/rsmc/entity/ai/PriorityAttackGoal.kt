package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.ai.strategy.CombatStrategy
import com.teltavel.rsmc.entity.ai.strategy.MagicStrategy
import com.teltavel.rsmc.entity.ai.strategy.MeleeStrategy
import com.teltavel.rsmc.entity.ai.strategy.RangedStrategy
import com.teltavel.rsmc.entity.ai.strategy.StrafeMovement
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.skill.combat.CombatType
import java.util.EnumSet
import net.minecraft.world.entity.EntitySelector
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal

/**
 * A goal that attempts to attack the most appropriate, available strategy.
 */
class PriorityAttackGoal(
        private val entity: Mob,
        moveSpeed: Double,
        maxAttackDistance: Double
) : Goal() {
    init {
        m_7021_(EnumSet.of(
                Goal.Flag.MOVE,
                Goal.Flag.LOOK,
        ))
    }

    /**
     * A lazily built array of combat strategies that can be used to attack.
     */
    private val combatStrategies by lazy {
        getCombatStrategies(
                moveSpeed,
                maxAttackDistance
        )
    }

    private fun getAttackTarget(): LivingEntity? {
        val attackTarget = entity.m_5448_() ?: return null
        if (EntitySelector.f_20406_.test(attackTarget).not()) {
            entity.m_6710_(null)
        } else if (!attackTarget.m_6084_()) {
            entity.m_6710_(null)
        }
        return entity.m_5448_()
    }

    /**
     * Returns whether this goal can be used or not.
     */
    override fun m_8036_() = getAttackTarget() != null

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    override fun m_8045_(): Boolean {
        val entityLivingBase = getAttackTarget() ?: return false
        return entity.m_21444_(entityLivingBase.m_142538_())
                && !entity.m_21573_().m_26571_()
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    override fun m_8056_() {
        if (getAttackTarget() == null) return
        entity.m_21561_(true)
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    override fun m_8041_() {
        getAttackTarget()
        entity.m_21561_(false)
        entity.m_5810_()
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    override fun m_8037_() {
        val entityLivingBase = getAttackTarget() ?: return
        val strategies = combatStrategies.filter { strategy -> strategy.canUse(entityLivingBase) }

        tryTick(strategies, PriorityAttackGoalTickClosure(entityLivingBase))
        if (entity.m_21574_().m_148306_(entityLivingBase)) {
            tryTick(strategies, PriorityAttackGoalTickClosure2(entityLivingBase))
        }
    }

    /**
     * Runs [block] on the usable strategies until one accepts; if none does, falls back to the first strategy.
     */
    private fun tryTick(usable: List<CombatStrategy>, block: (CombatStrategy) -> Boolean) {
        if (!usable.any(block)) {
            combatStrategies.firstOrNull()?.let(block)
        }
    }

    private fun getCombatStrategies(moveSpeed: Double, maxAttackDistance: Double): Array<CombatStrategy> {
        val strafe = StrafeMovement(entity, moveSpeed, maxAttackDistance)
        val main = entity.m_21205_()
        val variant = entity.rsmc.variant

        val combatStyles = variant?.combatStyles
        if (variant != null && combatStyles != null && combatStyles.isNotEmpty()) {
            val items = mutableListOf<CombatStrategy>()
            if (combatStyles.contains(CombatType.MELEE)) {
                items += MeleeStrategy(entity, moveSpeed)
            }
            if (combatStyles.contains(CombatType.RANGED) && main.m_41720_() is RangedWeapon) {
                items += RangedStrategy(entity, main, strafe)
            }
            if (combatStyles.contains(CombatType.MAGIC) && variant.usesMagic) {
                items += MagicStrategy(entity, strafe)
            }
            if (items.isNotEmpty()) {
                return items.toTypedArray()
            }
        }

        return when {
            variant?.usesMagic ?: false -> arrayOf(MagicStrategy(entity, strafe))
            main.m_41720_() is RangedWeapon -> arrayOf(RangedStrategy(entity, main, strafe))
            else -> arrayOf(MeleeStrategy(entity, moveSpeed))
        }
    }
}
