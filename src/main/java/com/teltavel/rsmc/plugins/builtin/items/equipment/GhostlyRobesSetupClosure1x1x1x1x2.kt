/*
 * Puts the ghostly robes' bonuses into the equipment-stat map: accuracy and defence per style plus
 * 50 melee power. Negative numbers such as the -1 slash accuracy are penalties, entered with +=
 * like the rest.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object GhostlyRobesSetupClosure1x1x1x1x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.stab.accuracy += 10
        EquipmentStats.slash.accuracy += -1
        EquipmentStats.crush.accuracy += 40
        EquipmentStats.magic.accuracy += 15
        EquipmentStats.stab.defence += 2
        EquipmentStats.slash.defence += 3
        EquipmentStats.crush.defence += 1
        EquipmentStats.magic.defence += 15
        EquipmentStats.powerMelee += 50
    }
}
