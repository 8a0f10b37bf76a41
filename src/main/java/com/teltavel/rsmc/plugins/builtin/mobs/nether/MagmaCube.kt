/*
 * Registers magma cubes as a builtin plugin. setup first adds a monster entry titled "Magma Cubes"
 * with one Combat(25) requirement. It then defines a builtin mob variant for one entity type, with
 * skills, bonuses, drops, properties and a size-based script. Last, it configures the drop
 * closure. The companion's single BasicDrops instance is used by both the variant's basicDrops
 * call and the final drops call, so they refer to the same object.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SizeCheck
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.buildMapNotNullKeys
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class MagmaCube : BuiltinPlugin {

    companion object {
        /**
         * Keyed "magma_cube" and shared across setup: the variant block and the last line of setup
         * both use this one instance.
         */
        val drops = BasicDrops("magma_cube")
    }

    override fun setup() {
        addMonsterWithTask(
            "Magma Cubes",
            Items.f_42542_::stack,
            MagmaCubeSetupClosure2,
            30,
            listOf(
                Combat(25),
            )
        )

        MobVariants.builtin {
            EntityType.f_20468_ {
                skills(MagmaCubeSetupClosure3x1x1x1(Skills))
                bonuses(MagmaCubeSetupClosure3x1x2x1(EquipmentStats))
                basicDrops(drops)
                drop("clue.medium")
                properties(MagmaCubeSetupClosure3x1x3)
                // Combat levels per cube size
                scripts += SizeCheck(
                    mapOf(
                        "8" to buildMapNotNullKeys {
                            // The four sizes step down evenly. Each halving of the size key lowers
                            // every listed skill by 5. For example, attack goes 57, 52, 47, 42 for
                            // sizes "8", "4", "2", "1", and defence goes 27, 22, 17, 12.
                            Skills.CONSTITUTION += 50
                            Skills.ATTACK += 57
                            Skills.STRENGTH += 35
                            Skills.DEFENCE += 27
                        },
                        "4" to buildMapNotNullKeys {
                            Skills.CONSTITUTION += 45
                            Skills.ATTACK += 52
                            Skills.STRENGTH += 30
                            Skills.DEFENCE += 22
                        },
                        "2" to buildMapNotNullKeys {
                            Skills.CONSTITUTION += 40
                            Skills.ATTACK += 47
                            Skills.STRENGTH += 25
                            Skills.DEFENCE += 17
                        },
                        "1" to buildMapNotNullKeys {
                            Skills.CONSTITUTION += 35
                            Skills.ATTACK += 42
                            Skills.STRENGTH += 20
                            Skills.DEFENCE += 12
                        }
                    )
                )
            }
        }
        // Called after the variant block. It passes the closure to the companion's BasicDrops
        // through its invoke operator.
        drops(MagmaCubeSetupClosure4)
    }
}
