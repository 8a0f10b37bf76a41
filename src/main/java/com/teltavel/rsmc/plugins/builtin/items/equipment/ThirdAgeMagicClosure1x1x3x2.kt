package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Puts matching magic accuracy and magic defence of 8 into the equipment-stat map, with no melee
 * or ranged bonus.
 */
internal object ThirdAgeMagicClosure1x1x3x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += 8
        EquipmentStats.magic.defence += 8
    }
}
