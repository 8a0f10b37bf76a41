/*
 * Adds the stab, slash and crush accuracy given to the constructor, with no scaling. Melee
 * strength still follows the tier index.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

// A weapon with its own stab, slash and crush accuracy
internal class MetalItemKitRegisterEquipmentClosure1x2x11x2(
    private val stab: Int,
    private val slash: Int,
    private val crush: Int,
    private val id: Double
) : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) {
        EquipmentStats.stab.accuracy += stab
        EquipmentStats.slash.accuracy += slash
        EquipmentStats.crush.accuracy += crush
        // With id 2.0, strength is 2*4+4 = 12, truncated by toInt.
        EquipmentStats.powerMelee += (id * 4.0 + 4.0).toInt()
    }
}
