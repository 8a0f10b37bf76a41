/*
 * Prayer script that reacts when its holder is attacked with the configured combat type: if a
 * double drawn from the holder's m_21187_() is below chance, it hands event.damage a block that
 * passes a share of the damage to m_6469_ on the attacker, event.other.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.mojang.serialization.Codec
import net.minecraft.world.damagesource.IndirectEntityDamageSource

class Deflect(private val combatType: CombatType, private val percentage: Double, private val chance: Double) : PrayerScript {
  override fun onAttacked(event: AttackEvent.OnAttacked) {
    if (event.details.combatType != combatType) {
      return
    }

    val entity = event.entityLiving
    if (entity.m_21187_().nextDouble() < chance) {
      // Reflect part of the incoming damage back at the attacker, at least one point
      event.damage {
        // A percentage of the incoming amount, floored at 1, so 10 × 0.2 gives 2.0 but 4 × 0.2
        // gives 0.8, raised to 1.0.
        val reflected = (amount * percentage).coerceAtLeast(1.0).toFloat()
        // The damage source names the defender as both of its entities.
        event.other.m_6469_(IndirectEntityDamageSource("status_effect", entity, entity), reflected)
      }
    }
  }

  companion object {
    /**
     * Only combatType is required; percentage and chance fall back to 0.2 and 0.5.
     */
    val CODEC = mapCodec<Deflect> { instance ->
      instance.group(
        enumCodec<CombatType>().fieldOfFor(Deflect::combatType),
        Codec.DOUBLE.optionalFor(Deflect::percentage, 0.2),
        Codec.DOUBLE.optionalFor(Deflect::chance, 0.5),
      ).apply(instance, ::Deflect)
    }
  }
}
