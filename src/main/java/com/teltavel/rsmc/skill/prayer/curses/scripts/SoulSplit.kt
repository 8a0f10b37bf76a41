/*
 * Prayer script that, on each attack its holder makes, hands event.damage a
 * SoulSplitOnAttackClosure built from the event and this script; the fields are internal so that
 * closure can read both percentages.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.mojang.serialization.Codec

class SoulSplit(internal val healthPercentage: Double, internal val prayerPercentage: Double) : PrayerScript {
  override fun onAttack(event: AttackEvent.OnAttack) {
    event.damage(SoulSplitOnAttackClosure(event, this))
  }

  companion object {
    /**
     * Both percentages are required, with no defaults, and are decoded in constructor order.
     */
    val CODEC = mapCodec<SoulSplit> { instance ->
      instance.group(
        Codec.DOUBLE.fieldOfFor(SoulSplit::healthPercentage),
        Codec.DOUBLE.fieldOfFor(SoulSplit::prayerPercentage),
      ).apply(instance, ::SoulSplit)
    }
  }
}
