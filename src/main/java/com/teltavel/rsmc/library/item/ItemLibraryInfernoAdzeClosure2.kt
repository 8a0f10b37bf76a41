/*
 * Builds the inferno adze item, registers its melee equipment details and skill tool requirements
 * as built-in data, then returns it. The item is a level 9 adze harvest tool with the default
 * pickaxe actions. A predicate limits it to blocks whose material is in a fixed list. Attack 75 is
 * needed to wield it, and 75 each in Woodcutting, Mining and Firemaking to use it as a tool.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.item.ItemInfernoAdze
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import net.minecraft.world.level.material.Material
import net.minecraftforge.common.ToolActions

internal object ItemLibraryInfernoAdzeClosure2 : () -> ItemInfernoAdze {
    override fun invoke(): ItemInfernoAdze {
        // The predicate scans these seven entries linearly, and any block whose material is absent
        // fails it.
        val materials = listOf(
            Material.f_76320_,
            Material.f_76300_,
            ItemLibrary.hardWood,
            Material.f_76278_,
            Material.f_76279_,
            Material.f_76276_,
            Material.f_76316_
        )

        // The adze is built before both registrations below, because each one takes this instance.
        val adze = ItemInfernoAdze(
            ItemLibrary.infernoAdzeTier,
            ItemGroups.tools.props,
            HarvestTool(HarvestTool.Type.ADZE, 9),
            ToolActions.DEFAULT_PICKAXE_ACTIONS
        ) { it.m_60767_() in materials }

        EquipmentDetails.builtin {
            adze(CombatType.MELEE, WeaponDetails(AttackTimes.HATCHET)) {
                skills {
                    Skills.ATTACK += 75
                }
                stats {
                    with(EquipmentStats) {
                        stab.accuracy += 40
                        slash.accuracy += 40
                        crush.accuracy += 40
                        stab.defence += 40
                        slash.defence += 40
                        crush.defence += 40
                        powerMelee += 47
                    }
                }
            }
        }

        SkillActions.builtin {
            val guideCategory = "guide.category.misc"
            tool(adze, guideCategory) {
                // Each entry adds a pair of a level, 75, and a second value of 0.0.
                Skills.WOODCUTTING += 75 to 0.0
                Skills.MINING += 75 to 0.0
                Skills.FIREMAKING += 75 to 0.0
            }
        }

        return adze
    }
}
