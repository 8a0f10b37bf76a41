/*
 * Announces a kill to both sides. OnKilled goes out first, built for the victim's view of the pair
 * through forOther, and then OnKill for the killer's view. These events are not marked cancelable,
 * and postEvents ignores the post results and returns nothing.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.combat.EntityPair
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.combat.forOther
import com.teltavel.rsmc.event.post

abstract class KillEvent(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails) :
    CombatEvent(entities, details) {
    class OnKilled(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails) :
        KillEvent(entities, details)

    class OnKill(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails) :
        KillEvent(entities, details)

    companion object {
        fun postEvents(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails) {
            OnKilled(entities.forOther(), details).post()
            OnKill(entities, details).post()
        }
    }
}
