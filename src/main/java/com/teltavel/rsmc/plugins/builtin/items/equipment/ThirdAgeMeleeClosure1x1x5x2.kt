package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters offensive bonuses only, 55 stab and 73 slash accuracy, a -2 crush accuracy penalty and 71
 * melee power, into the equipment-stat map of a third-age melee item.
 */
internal object ThirdAgeMeleeClosure1x1x5x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.stab.accuracy += 55
        EquipmentStats.slash.accuracy += 73
        EquipmentStats.crush.accuracy += -2
        EquipmentStats.powerMelee += 71
    }
}
