/*
 * Runs one attack through a pair of events and returns the damage it deals, or 0.0 for a canceled
 * attack or a miss. The defender-side OnAttacked and the attacker-side OnAttack are posted first.
 * While they are handled, listeners register staged callbacks through modify, remove, attack and
 * damage. postEvents then runs each stage across both events in the fixed order MODIFY, REMOVE,
 * ATTACK, DAMAGE.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntityPair
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.combat.forOther
import com.teltavel.rsmc.combat.toEntityPair
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.HitStat
import com.teltavel.rsmc.util.Memo
import net.minecraftforge.eventbus.api.Cancelable

/**
 * Posted before an attack deals damage. Allows modification of hit chance, hit test and damage amount.
 */

@Cancelable
abstract class AttackEvent(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails, val depth: Int) :
    CombatEvent(entities, details) {
    class OnAttacked(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails, depth: Int) :
        AttackEvent(entities, details, depth)

    class OnAttack(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails, depth: Int) :
        AttackEvent(entities, details, depth)

    data class Data(val hitChance: Memo<Double>, val hitTest: Memo<Double>, val amount: ModifiableValue)

    data class Raw(val hitChance: Double, val hitTest: Double, val amount: Double)

    /**
     * Mutators are filled by listeners while the event is posted and run only later by postEvents,
     * not during posting.
     */
    private val modifiers = mutableMapOf<Stage, MutableList<(Data) -> Unit>>()

    /**
     * Side effects get an immutable Raw copy of the final values, so they can observe the outcome
     * but not change it.
     */
    private val sideEffects = mutableMapOf<Stage, MutableList<(Raw) -> Unit>>()

    private fun callback(stage: Stage, block: (Data) -> Unit) {
        modifiers.getOrPut(stage) { mutableListOf() }.add(block)
    }

    private fun sideEffect(stage: Stage, block: (Raw) -> Unit) {
        sideEffects.getOrPut(stage) { mutableListOf() }.add(block)
    }

    fun modify(block: Data.() -> Unit) {
        callback(Stage.MODIFY, block)
    }

    fun remove(block: Data.() -> Unit) {
        callback(Stage.REMOVE, block)
    }

    fun attack(block: Raw.() -> Unit) {
        sideEffect(Stage.ATTACK, block)
    }

    fun damage(block: Raw.() -> Unit) {
        sideEffect(Stage.DAMAGE, block)
    }

    private fun callbacks(stage: Stage, data: Data) {
        modifiers[stage]?.forEach { it.invoke(data) }
    }

    private fun sideEffects(stage: Stage, raw: Raw) {
        sideEffects[stage]?.forEach { it.invoke(raw) }
    }

    private enum class Stage {
        MODIFY,
        REMOVE,
        ATTACK,
        DAMAGE,
    }

    companion object {
        fun postEvents(
            entities: CombatEntities<EntitySnapshot>,
            details: CombatEventDetails,
            depth: Int,
            hitStat: HitStat,
            originalAmount: Float
        ): Double {
            val entityPair = entities.toEntityPair()

            val events = listOf(
                OnAttacked(entityPair.forOther(), details, depth),
                OnAttack(entityPair, details, depth)
            )

            events.forEach {
                // OnAttacked is posted before OnAttack; if either is canceled the attack returns
                // 0.0 at once, the rest of the list is not posted, and no callbacks run.
                val canceled = it.post()
                if (canceled) {
                    return 0.0
                }
            }

            // The hit roll is a random double drawn from the attacker entity's random source, and
            // the damage comes from the combat type's own calculation.
            val data = Data(
                Memo(CombatCalculator.calcHitChance(entities, details, hitStat)),
                Memo(entities.attacker.entity.m_21187_().nextDouble()),
                ModifiableValue(details.combatType.calculateDamage(entities, details, originalAmount))
            )

            // Every MODIFY callback on both events runs before any REMOVE callback, so removals
            // see values that are already fully modified.
            events.forEach { it.callbacks(Stage.MODIFY, data) }
            events.forEach { it.callbacks(Stage.REMOVE, data) }

            // The values are frozen here, so ATTACK effects run whether or not the roll hits.
            val raw = Raw(data.hitChance.value, data.hitTest.value, data.amount.result)

            events.forEach { it.sideEffects(Stage.ATTACK, raw) }

            // Example: with hitChance 0.6 and hitTest 0.7 this is a miss, so it returns 0.0 and
            // DAMAGE effects are skipped; hitTest equal to hitChance still counts as a hit.
            if (raw.hitTest > raw.hitChance) {
                return 0.0
            }

            events.forEach { it.sideEffects(Stage.DAMAGE, raw) }
            return raw.amount
        }
    }
}
