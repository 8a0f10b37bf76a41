package com.teltavel.rsmc.skill.combat.equipment.bonus

/**
 * An attack style (stab, slash, crush, magic, ranged) with its accuracy and defence bonus.
 */
class HitStat(val name: String, startIndex: Int) {
    val accuracy: EquipmentStat = EquipmentStats.bonus("$name.accuracy", startIndex)
    val defence: EquipmentStat = EquipmentStats.bonus("$name.defence", startIndex + 1)
}
