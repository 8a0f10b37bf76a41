/*
 * Puts 82 slash accuracy and 82 melee power into the equipment-stat map of the abyssal whip, with
 * no defence bonus.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AbyssalWhipSetupClosure1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.slash.accuracy += 82
        EquipmentStats.powerMelee += 82
    }
}
