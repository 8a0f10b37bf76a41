/*
 * Gates a passive equipment effect on one combat type: isActive is true only when the event's
 * details report exactly the configured type.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.mojang.serialization.MapCodec

class RequireCombatType(val combatType: CombatType) : PassiveEffectScript {

    override fun isActive(event: CombatEvent): Boolean = event.details.combatType == combatType

    companion object {
        /**
         * Serialises the script as just its combat type through an enum codec, and rebuilds it
         * from the decoded constant.
         */
        val CODEC: MapCodec<RequireCombatType> = singleValue<CombatType, RequireCombatType>(enumCodec<CombatType>(), { RequireCombatType(it) }, RequireCombatType::combatType)
    }

}
