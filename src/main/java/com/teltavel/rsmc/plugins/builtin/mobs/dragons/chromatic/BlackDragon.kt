/*
 * Registers the black dragon's mob variants, its dragon task and its drop tables when the plugin's
 * setup runs. Inside one MobVariants.builtin block it adds the baby variant, then builds the adult
 * variant and stores it under the registry name of the adult's entity type.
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

class BlackDragon : BuiltinPlugin {

    companion object {
        /**
         * Drop holders visible across this package: the adult one goes to setDragon and the baby
         * one to babyDragon.
         */
        internal val adultDrops = BasicDrops("black_dragon")
        internal val babyDrops = BasicDrops("baby_black_dragon")
    }

    override fun setup() {
        val adult = EntityLibrary.ChromaticDragons.black
        MobVariants.builtin {
            babyDragon(adult, 70, babyDrops)
            val type = adult.adult.entityType.get()
            // The !! throws if the entity type has no registry name, so the type must already be
            // registered before setup runs.
            val name = type.registryName!!.m_135815_()
            val adultBuilder = MobVariants.Builder()

            adultBuilder.skills {
                asdm(200)
                plusAssign(Skills.CONSTITUTION, 190)
            }
            adultBuilder.setDragon(adultDrops)

            adultBuilder.drop("clue.hard")

            this[name] = adultBuilder.getVariant(listOf(type))
        }
        adult.dragonTask(ItemLibrary.leather.black, 80)
        DropTables.builtin(BlackDragonSetupClosure1x2)
    }
}
