package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import kotlin.math.max

/** The attack deals at least the minimum damage. */
internal class BloodSacrificeOnAttackClosure1x1(private val script: BloodSacrifice) : (Double) -> Double {
    override fun invoke(amount: Double): Double = max(amount, script.minDamage)
}
