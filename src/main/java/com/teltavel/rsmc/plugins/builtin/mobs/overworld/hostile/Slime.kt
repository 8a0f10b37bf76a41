/*
 * Sets up slimes: it registers them as a monster with a slayer task, then configures the slime
 * entity variant with skills, stab melee, basic drops, a talisman, a medium clue drop, properties,
 * a poison script and a script that sets stats by slime size. The companion's shared drops object
 * is handed to basicDrops inside the variant block. The last step of setup is the drops call with
 * SlimeSetupClosure4.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SizeCheck
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.buildMapNotNullKeys
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Slime : BuiltinPlugin {

    override fun setup() {
        addMonsterWithTask(
            "Slimes",
            Items.f_42518_::stack,
            SlimeSetupClosure2,
            17,
            listOf(Combat(15)),
        )

        MobVariants.builtin {
            EntityType.f_20526_ {
                with(Skills) {
                    // Skills is made the receiver so that SlimeSetupClosure3x1x1x1 is built from
                    // it and passed to skills.
                    skills(SlimeSetupClosure3x1x1x1(this))
                }
                meleeType = MeleeType.STAB
                basicDrops(drops)
                talisman()
                drop("clue.medium")

                properties(SlimeSetupClosure3x1x2)

                scripts.add(
                    Poisonous(0.25, 30.0, 1.0, 200)
                )

                // Stat levels for each slime size
                scripts.add(
                    SizeCheck(
                        mapOf(
                            "8" to buildMapNotNullKeys {
                                // Each smaller size lowers every stat by a fixed step:
                                // constitution by 5 (30, 25, 20, 15), attack and strength by 2
                                // (15, 13, 11, 9), and defence by 10 (45, 35, 25, 15).
                                Skills.CONSTITUTION += 30
                                Skills.ATTACK += 15
                                Skills.STRENGTH += 15
                                Skills.DEFENCE += 45
                            },
                            "4" to buildMapNotNullKeys {
                                Skills.CONSTITUTION += 25
                                Skills.ATTACK += 13
                                Skills.STRENGTH += 13
                                Skills.DEFENCE += 35
                            },
                            "2" to buildMapNotNullKeys {
                                Skills.CONSTITUTION += 20
                                Skills.ATTACK += 11
                                Skills.STRENGTH += 11
                                Skills.DEFENCE += 25
                            },
                            "1" to buildMapNotNullKeys {
                                Skills.CONSTITUTION += 15
                                Skills.ATTACK += 9
                                Skills.STRENGTH += 9
                                Skills.DEFENCE += 15
                            }
                        )
                    )
                )
            }
        }

        // This runs after the variant block, which has already passed the companion's drops object
        // to basicDrops.
        drops(SlimeSetupClosure4)
    }

    companion object {
        /**
         * A single BasicDrops keyed "slime" is shared by the whole class, so the variant and later
         * setup code refer to the same object.
         */
        val drops = BasicDrops("slime")
    }
}
