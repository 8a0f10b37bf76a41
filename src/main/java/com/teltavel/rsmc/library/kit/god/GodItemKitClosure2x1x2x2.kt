/*
 * Invoked with a blessing's equipment-stat builder, it raises the prayer entry by one inside that
 * builder's scope.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

// A blessing adds to prayer
internal object GodItemKitClosure2x1x2x2 : (MapBuilder<EquipmentStat, Int>) -> Unit {
    override fun invoke(stats: MapBuilder<EquipmentStat, Int>) = with(stats) { Skills.PRAYER += 1 }
}
