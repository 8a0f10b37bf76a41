/*
 * Lowers the target's Defence when an attack deals damage, by a fraction of its current level. The
 * fraction is the configured scale, which is stored as a single bare double.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Smash(val scale: Double) : SpecialAttackScript {

    override fun onAttack(event: AttackEvent.OnAttack) = event.damage {
        // Targets without a Defence skill are left unchanged.
        val defence = event.other.rsmc.skills.getOrNull(Skills.DEFENCE) ?: return@damage

        // toInt truncates, so a current level of 70 with scale 0.25 gives 17.5, which becomes a
        // drop of 17.
        val amount = (defence.currentLevel * scale).toInt()
        defence.boostLevel(-amount, event.other)
    }

    companion object {
        val CODEC: MapCodec<Smash> = Codec.DOUBLE.singleValue(::Smash, Smash::scale)
    }
}
