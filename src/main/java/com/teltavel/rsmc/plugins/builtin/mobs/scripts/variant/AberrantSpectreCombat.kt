/*
 * Mob variant script for an attack whose effects are skipped entirely when the target wears the
 * nose peg on its head. Otherwise it overrides the hit test and hit chance values, adds the
 * configured damage modifier, and applies the level change to each combat skill of the target.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.getHead
import com.mojang.serialization.Codec

class AberrantSpectreCombat(
    private val damageModifier: Modifier,
    private val levelReduction: Int
) : MobVariantScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        // A nose peg worn on the target's head cancels the whole effect
        if (event.other.getHead().m_41720_() == ItemLibrary.nosePeg) return

        // These values change the attack itself, while the skill changes below are applied through
        // the separate attack callback.
        event.modify {
            hitTest.value = -1.0
            hitChance.value = 1.0
            amount += damageModifier
        }

        // Applies levelReduction to every combat skill of the target
        event.attack {
            event.other.apply other@{
                rsmc.skills.apply {
                    Skills.combatSkills.forEach {
                        get(it).apply {
                            // The value is passed to boostLevel unchanged, so the data sets its
                            // sign, and this@other passes the target entity rather than the skill.
                            boostLevel(levelReduction, this@other)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both fields are required named entries, and decoding builds the script through its
         * constructor.
         */
        val CODEC = mapCodec<AberrantSpectreCombat> {
            it.group(
                Modifier.CODEC.fieldOfFor(AberrantSpectreCombat::damageModifier),
                Codec.INT.fieldOfFor(AberrantSpectreCombat::levelReduction)
            ).apply(it, ::AberrantSpectreCombat)
        }
    }
}
