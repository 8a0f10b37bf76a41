/*
 * When invoked with an equipment details builder, passes melee entries for the tool set's hatchet
 * and pickaxe to it and ignores the loading context. Both entries use the Barrows guide category
 * and need attack level 70, and their stats are derived from one shared base value. They differ
 * only in attack timing and in which accuracy, stab or slash, is the fixed -2.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.ToolSet
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails

internal class BarrowsItemsToolsClosure3x1(
    private val toolSet: ToolSet
) : (EquipmentDetails, PluginLoadingContext) -> Unit by { builtin, _ ->
    val id = 7.0
    builtin(CombatType.MELEE) {
        this(
            toolSet.hatchet,
            WeaponDetails(AttackTimes.HATCHET),
            category = "guide.category.barrows",
            block = {
                skills { plusAssign(Skills.ATTACK, 70) }
                stats {
                    plusAssign(EquipmentStats.stab.accuracy, -2)
                    // toInt truncates, so 7.0 gives 45.24, which becomes 45 slash accuracy here,
                    // and 38 crush on the next line.
                    plusAssign(EquipmentStats.slash.accuracy, (id * 6.1752 + 2.0114).toInt())
                    plusAssign(EquipmentStats.crush.accuracy, (id * 5.1752 + 2.0114).toInt())
                    plusAssign(EquipmentStats.slash.defence, 1)
                    // With 7.0 this is 45.79, truncated to 45 melee power.
                    plusAssign(EquipmentStats.powerMelee, (id * 5.8463 + 4.8689).toInt())
                }
            }
        )
        this(
            toolSet.pickaxe,
            WeaponDetails(AttackTimes.PICKAXE),
            category = "guide.category.barrows",
            block = {
                skills { plusAssign(Skills.ATTACK, 70) }
                stats {
                    // The pickaxe takes the scaled value as stab accuracy, where the hatchet took
                    // it as slash.
                    plusAssign(EquipmentStats.stab.accuracy, (id * 6.1752 + 2.0114).toInt())
                    plusAssign(EquipmentStats.slash.accuracy, -2)
                    plusAssign(EquipmentStats.crush.accuracy, (id * 5.1752 + 2.0114).toInt())
                    plusAssign(EquipmentStats.slash.defence, 1)
                    plusAssign(EquipmentStats.powerMelee, (id * 5.8463 + 4.8689).toInt())
                }
            }
        )
    }
}
