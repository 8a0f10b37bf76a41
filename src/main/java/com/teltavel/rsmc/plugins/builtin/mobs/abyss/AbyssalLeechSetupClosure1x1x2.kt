/*
 * Equipment bonuses for the abyssal leech. Slash accuracy 15 is its only offensive entry, and all
 * five defence styles get the same flat 10, so no attack style gains an edge against it.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalLeechSetupClosure1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.slash.accuracy += 15
        EquipmentStats.stab.defence += 10
        EquipmentStats.slash.defence += 10
        EquipmentStats.crush.defence += 10
        EquipmentStats.magic.defence += 10
        EquipmentStats.ranged.defence += 10
    }
}
