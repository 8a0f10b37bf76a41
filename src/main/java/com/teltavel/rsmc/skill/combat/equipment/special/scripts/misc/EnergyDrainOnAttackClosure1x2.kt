/*
 * Selects the `special` point manager from an entity's data when invoked.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.StaticPointManager

internal object EnergyDrainOnAttackClosure1x2 : (RSMCData) -> StaticPointManager {
    override fun invoke(data: RSMCData): StaticPointManager = data.special
}
