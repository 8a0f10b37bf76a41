/*
 * Special attack that, inside the event's damage callback, turns the damage amount into two values
 * using separate Factor settings. One value is passed as a float to the attacking entity and the
 * other is added as prayer points. The map codec decodes both Factors from health and prayer
 * fields, each holding a scale and a min.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.mojang.serialization.Codec
import kotlin.math.max

class HealingBlade(private val health: Factor, private val prayer: Factor) : SpecialAttackScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        // Heals the attacker and restores prayer points based on the damage dealt
        event.damage {
            val entity = event.entity

            val health = health.calculate(amount)
            entity.m_5634_(health.toFloat())

            val prayer = prayer.calculate(amount)
            entity.rsmc.prayer.addPoints(entity, prayer)
        }
    }

    companion object {
        val CODEC = mapCodec<HealingBlade> {
            it.group(
                Factor.CODEC.fieldOfFor(HealingBlade::health),
                Factor.CODEC.fieldOfFor(HealingBlade::prayer),
            ).apply(it, ::HealingBlade)
        }
    }

    data class Factor(private val scale: Double, private val min: Double) {

        fun calculate(amount: Double): Double {
            // The result is amount times scale, floored at min: amount 30, scale 0.5, min 10 gives
            // 15, while amount 12 gives 10, not 6.
            return max(amount * scale, min)
        }

        companion object {
            val CODEC = recordCodec<Factor> {
                it.group(
                    Codec.DOUBLE.fieldOfFor(Factor::scale),
                    Codec.DOUBLE.fieldOfFor(Factor::min),
                ).apply(it, ::Factor)
            }
        }

    }

}
