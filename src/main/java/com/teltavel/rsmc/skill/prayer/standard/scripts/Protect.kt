/*
 * Applies to attacks of one configured combat type only, registering on the event a closure that
 * receives the event and this script.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.mojang.serialization.MapCodec

class Protect(
    private val combatType: CombatType,
    internal val pvp: Modifier = PVP,
    internal val pvm: Modifier = PVM
) : PrayerScript {
    override fun onAttacked(event: AttackEvent.OnAttacked) {
        // Attacks of any other combat type leave the event untouched.
        if (combatType != event.details.combatType) return

        event.modify(ProtectOnAttackedClosure(event, this))
    }

    companion object {
        /**
         * Defaults used when encoded data omits pvp or pvm, both under the "prayer" key.
         */
        private val PVP = Modifier("prayer", -0.40);
        private val PVM = Modifier("prayer", -0.80);

        /**
         * The combat type is required when decoding; pvp and pvm fall back to these defaults.
         */
        val CODEC: MapCodec<Protect> = mapCodec {
            it.group(
                CombatType.values().codec().fieldOfFor(Protect::combatType),
                Modifier.CODEC.optionalFor(Protect::pvp, PVP),
                Modifier.CODEC.optionalFor(Protect::pvm, PVM)
            ).apply(it, ::Protect)
        }
    }
}
