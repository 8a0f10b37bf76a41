/*
 * Returns a prayer's selfStats map unchanged, the modifiers applied to the user's own rolls, as a
 * function from Prayer to that map.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

internal object PrayerCompanionCODECClosure1x6 : (Prayer) -> Map<EquipmentStat, Modifier> {

    override fun invoke(prayer: Prayer): Map<EquipmentStat, Modifier> = prayer.selfStats
}
