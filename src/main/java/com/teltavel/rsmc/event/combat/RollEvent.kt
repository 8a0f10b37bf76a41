/*
 * Lets event listeners scale a combat roll for one equipment stat: one shared mutable value,
 * starting at 1.0, passes through two posted events, and its result becomes the bonus.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.combat.EntityPair
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.combat.forOther
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

abstract class RollEvent(
    entities: EntityPair<EntitySnapshot>,
    details: CombatEventDetails,
    val stat: EquipmentStat,
    val scale: ModifiableValue,
) : CombatEvent(entities, details) {
    class Self(
        entities: EntityPair<EntitySnapshot>,
        details: CombatEventDetails,
        stat: EquipmentStat,
        scale: ModifiableValue,
    ) : RollEvent(entities, details, stat, scale)
    
    class Other(
        entities: EntityPair<EntitySnapshot>,
        details: CombatEventDetails,
        stat: EquipmentStat,
        scale: ModifiableValue,
    ) : RollEvent(entities, details, stat, scale)

    companion object {
        fun getRollBonus(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails, stat: EquipmentStat): Double {
            val scale = ModifiableValue(1.0)
            // Self goes first with the pair as given; Other then sees the swapped pair, so
            // listeners on each side adjust the same shared scale.
            Self(entities, details, stat, scale).post()
            Other(entities.forOther(), details, stat, scale).post()
            return scale.result
        }
    }
}
