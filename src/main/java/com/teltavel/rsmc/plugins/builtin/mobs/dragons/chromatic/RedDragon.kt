/*
 * Registers the red chromatic dragon family: a baby variant and an adult variant with skills,
 * dragon drops and a hard clue. It then adds a dragon task tied to red leather at 68, and
 * registers the drop tables through RedDragonSetupClosure1x2.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.babyDragon
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.dragonTask
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.skill.Skills

class RedDragon : BuiltinPlugin {

    override fun setup() {

        val family = EntityLibrary.ChromaticDragons.red

        MobVariants.builtin {
            // The baby variant comes from the shared babyDragon helper, with 60 and its own
            // babyDrops set.
            babyDragon(family, 60, babyDrops)
            family.adult.entityType {
                skills {
                    asdm(130)
                    Skills.CONSTITUTION += 140
                }
                setDragon(adultDrops)
                // Only the adult gets this clue entry; the baby variant above has none.
                drop("clue.hard")
            }
        }
        family.dragonTask(ItemLibrary.leather.red, 68)

        DropTables.builtin(RedDragonSetupClosure1x2)
    }

    companion object {
        /**
         * The companion object creates both drop keys once per class load and shares them across
         * the module through internal visibility.
         */
        internal val adultDrops = BasicDrops("red_dragon")
        internal val babyDrops = BasicDrops("baby_red_dragon")
    }
}
