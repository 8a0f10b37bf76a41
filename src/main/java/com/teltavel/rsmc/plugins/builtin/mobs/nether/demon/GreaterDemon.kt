/*
 * Registers the greater demon with the builtin registries when setup runs: a mob variant built
 * from its entity type, a slayer task for it, and its drop table. The variant builder and the drop
 * definition both refer to the companion's drops object, which links them.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether.demon

import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class GreaterDemon : BuiltinPlugin {
    override fun setup() {
        with(MobVariants) {
            builtin {
                // The registry path becomes the variant key, and the double-bang throws if the
                // entity type has no registry name.
                val info = EntityLibrary.greaterDemon.entityType.get()

                val id = info.registryName!!.path

                // The builder's settings are turned into a variant for a list holding only this
                // one entity type.
                this[id] = MobVariants.Builder().apply {
                    skills(GreaterDemonSetupClosure1x1x1x1(Skills))
                    meleeType = MeleeType.SLASH
                    basicDrops(drops)
                    // Adds the "clue.hard" entry alongside the basic drops.
                    drop("clue.hard")
                }.getVariant(listOf(info))
            }
        }

        SlayerTasks.builtin {
            // The task uses ashes as its icon stack and is given one requirement, Combat(75).
            this["greaterDemons"] = SlayerTask.anyVariant(
                "Greater Demons",
                ItemLibrary.ashes.stack(),
                listOf(EntityLibrary.greaterDemon.entityType.get()),
                listOf(Combat(75))
            )
        }

        drops {
            // The primary slot is set to ashes(450).
            it[primary] = ashes(450)

            // The secondary weights add up to 128, so the 132-coin entry holds 40 of 128 and each
            // weight-1 entry holds 1 of 128.
            it(secondary) {
                weighted(ItemLibrary.metal.steel.greatsword, 4f)
                weighted(ItemLibrary.metal.steel.hatchet, 3f)
                weighted(ItemLibrary.metal.steel.battleaxe, 3f)

                weighted(ItemLibrary.metal.adamant.shield, 1f)
                weighted(ItemLibrary.metal.adamant.legsTable, 1f)
                weighted(ItemLibrary.metal.rune.fullHelmet, 1f)

                weighted(ItemLibrary.rune.fire.rune.drops(75), 8f)
                weighted(ItemLibrary.rune.chaos.rune.drops(15), 3f)
                weighted(ItemLibrary.rune.death.rune.drops(5), 3f)
                weighted(ItemLibrary.rune.fire.rune.drops(37), 1f)
                weighted(ItemLibrary.ballOfWool.drops(10), 1f)

                weighted(ItemLibrary.coin.drops(132), 40f)
                weighted(ItemLibrary.coin.drops(44), 29f)
                weighted(ItemLibrary.coin.drops(220), 10f)
                weighted(ItemLibrary.coin.drops(11), 7f)
                weighted(ItemLibrary.coin.drops(460), 1f)

                weighted(ItemLibrary.fish.tuna.getSpirits(), 3f)
                weighted(ItemLibrary.crafting.gold.bar, 2f)
                // The string entries refer to other tables by name instead of items.
                weighted("mob.demon", 2f)
                weighted("mob.gems", 5f)
            }
        }
    }

    companion object {
        /**
         * Keyed "greater_demon" and shared by the variant builder and the drop definition above.
         */
        val drops = BasicDrops("greater_demon")
    }

}
