/*
 * Condition for passive effects that holds only when the attacker's current slayer assignment has
 * a task matching the opponent.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

class RequireSlayerTask : PassiveEffectScript {
    override fun isActive(event: CombatEvent): Boolean {
        // Without an assignment or a task, the safe-call chain is null and falls back to false.
        return event.entity.rsmc.slayer.currentAssignment?.slayerTask?.matches(event.other) ?: false
    }
}
