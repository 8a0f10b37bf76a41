/*
 * Drains the target's skills after a special attack hits, using a pool equal to the hit's damage
 * times a configured scale. The codec builds the script from one double, the scale. Skills are
 * drained one after another in a fixed order until the pool runs out.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Warstrike(private val drainScale: Double) : SpecialAttackScript {

    companion object {
        val CODEC: MapCodec<Warstrike> = Codec.DOUBLE.singleValue(::Warstrike, Warstrike::drainScale)
    }

    private val skillDrain = listOfNotNull(
        Skills.DEFENCE,
        Skills.STRENGTH,
        Skills.PRAYER,
        Skills.ATTACK,
        Skills.MAGIC,
        Skills.RANGED,
    )

    override fun onAttack(event: AttackEvent.OnAttack) {
        // The pool is worked out inside the damage callback, so it is based on this hit's amount;
        // with amount 37 and scale 0.5, 18.5 is cut to 18.
        event.damage {
            // Drain the target's skills in order until the damage-scaled pool is used up
            var pool = (amount * drainScale).toInt()

            val target = event.other
            val skills = target.rsmc.skills

            for (skill in skillDrain) {
                val instance = skills[skill]
                // Each drain is capped at the skill's current level so no level drops below zero.
                // For example, a pool of 25 against Defence 20 drains 20, then drains 5 from
                // Strength and stops.
                val toDrain = minOf(instance.currentLevel, pool)
                instance.boostLevel(-toDrain, target)
                pool -= toDrain

                if (pool <= 0) break
            }
        }
    }
}
