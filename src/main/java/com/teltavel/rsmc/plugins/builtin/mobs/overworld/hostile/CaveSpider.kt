/*
 * Sets up the cave spider as a builtin plugin. Setup first registers the monster with a task and a
 * stack factory, then describes its mob variant: skills, equipment bonuses, stab melee, drops and
 * a poison script. Last, it fills the shared drops object.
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
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class CaveSpider : BuiltinPlugin {

    override fun setup() {
        addMonsterWithTask(
            "Cave Spiders",
            Items.f_42591_::stack,
            CaveSpiderSetupClosure2,
            7
        )

        MobVariants.builtin {
            // Registers a variant keyed by the entity's registry path
            EntityType.f_20554_ {
                skills(CaveSpiderSetupClosure3x1x1x1(Skills))

                bonuses(CaveSpiderSetupClosure3x1x2x1(EquipmentStats))

                meleeType = MeleeType.STAB

                // Passes the companion drops object, the same instance that the drops call at the
                // end of setup configures.
                basicDrops(drops)

                talisman()

                drop("clue.easy")

                // Scripts are appended with plus-assign, so this poison script is added to any the
                // variant already has.
                scripts += Poisonous(0.25, 10.0, 1.0, 200)
            }
        }

        drops(CaveSpiderSetupClosure4)
    }

    companion object {
        /**
         * Set once per class, and shared by the variant block and the final drops call under the
         * name cave_spider.
         */
        val drops = BasicDrops("cave_spider")
    }

    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        super.bindSharedProperties(properties)
    }
}
