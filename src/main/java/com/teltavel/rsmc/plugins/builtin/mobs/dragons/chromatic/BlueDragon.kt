/*
 * Configures the blue chromatic dragon. setup() builds the baby and adult variants inside
 * MobVariants.builtin and gives each one of the companion's drop holders. It then registers a
 * dragon task that ties the variants to blue leather, and finally hands a drop-table closure to
 * DropTables.builtin.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.babyDragon
import com.teltavel.rsmc.plugins.builtin.mobs.dragonTask
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.skill.Skills

class BlueDragon: BuiltinPlugin {

    companion object {
        /**
         * These drop holders are keyed by mob-name strings. They live in the companion, so the
         * setup code shares one holder per variant.
         */
        internal val babyDrops = BasicDrops("baby_blue_dragon")
        internal val adultDrops = BasicDrops("blue_dragon")
    }

    override fun setup() {

        val variants = EntityLibrary.ChromaticDragons.blue

        MobVariants.builtin {
            babyDragon(variants, 50, babyDrops)

            // Adult dragon
            variants.adult.entityType {
                skills {
                    asdm(95)
                    Skills.CONSTITUTION += 105
                }

                // The adult gets its own drop set here, and the hard clue entry is added on top of
                // it.
                setDragon(adultDrops)

                drop("clue.hard")
            }
        }

        val leather = ItemLibrary.leather.blue

        dragonTask(variants, leather, 65)

        DropTables.builtin(BlueDragonSetupClosure1x2)
    }

}
