package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Enters defence of 43 to 49 against stab, slash, crush and ranged into the equipment-stat map,
 * alongside penalties of -5 magic accuracy, -2 ranged accuracy and -3 magic defence, for a
 * third-age melee piece.
 */
internal object ThirdAgeMeleeClosure1x1x2x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<EquipmentStat, Int>) = with(builder) {
        EquipmentStats.magic.accuracy += -5
        EquipmentStats.ranged.accuracy += -2
        EquipmentStats.stab.defence += 47
        EquipmentStats.slash.defence += 49
        EquipmentStats.crush.defence += 43
        EquipmentStats.magic.defence += -3
        EquipmentStats.ranged.defence += 48
    }
}
