/*
 * Links each melee style to its hit stat and a translated name keyed by the lowercase constant
 * name.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.util.translate

enum class MeleeType(val stats: HitStat) {
    STAB(EquipmentStats.stab),
    SLASH(EquipmentStats.slash),
    CRUSH(EquipmentStats.crush);

    val displayName = "combat.melee.${name.lowercase()}".translate()
}
