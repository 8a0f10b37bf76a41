/*
 * Turns a decoded minimum damage and maximum health into a special attack. On each attack it
 * force-sets the attack amount through one closure and adds a damage step through another.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class BloodSacrifice(
    val minDamage: Double,
    val maxHealth: Float
) : SpecialAttackScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.modify {
            // The amount closure gets only this script, not the event.
            this.amount.setForce(BloodSacrificeOnAttackClosure1x1(this@BloodSacrifice))
        }

        // Unlike the amount closure, this one gets both the event and this script.
        event.damage(BloodSacrificeOnAttackClosure2(event, this))
    }

    companion object {
        val CODEC: MapCodec<BloodSacrifice> = mapCodec {
            // group order must match the constructor's parameters, because apply passes the
            // decoded values to ::BloodSacrifice by position.
            it.group(
                Codec.DOUBLE.fieldOfFor(BloodSacrifice::minDamage),
                Codec.FLOAT.fieldOfFor(BloodSacrifice::maxHealth),
            ).apply(it, ::BloodSacrifice)
        }
    }
}
