/*
 * Limits combat for a mob variant bound to one player. If the entity's persistent data has a
 * "player" entry, attacks it makes and attacks made on it are cancelled unless the other party's
 * m_142081_ value equals that entry. A refused attacker is sent a failure message, and a kill
 * counts only when the check passes.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.util.text

class SummonedWight : MobVariantScript {
    override fun onKill(event: KillEvent.OnKill) {
        // A kill by an entity bound to someone else does nothing more; otherwise m_146870_ is
        // called on the entity.
        if (!event.canAttack()) return
        event.entity.m_146870_()
    }

    override fun onAttack(event: AttackEvent.OnAttack) {
        if (event.canAttack()) return
        event.isCanceled = true
    }

    override fun onAttacked(event: AttackEvent.OnAttacked) {
        if (event.canAttack()) return
        event.isCanceled = true
        // The message goes to event.other, the side whose attack was refused.
        event.other.sendFailure(text("This isn't yours to fight!"))
    }

    // Wights bound to a player (stored UUID) may only fight that player.
    private fun CombatEvent.canAttack(): Boolean {
        val self = entity
        // A wight with no stored player has no limits, so every check passes.
        if (!self.persistentData.m_128403_("player")) return true
        return other.m_142081_() == self.persistentData.m_128342_("player")
    }
}
