/*
 * Registers the black demon through a builtin plugin. Its setup adds a mob variant with skills,
 * slash melee and drop sources, then a slayer task for the entity type, then the primary and
 * secondary drop tables. The variant and the tables share the companion's BasicDrops instance.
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

class BlackDemon : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin {
            // Registers a variant keyed by the entity's registry path
            EntityLibrary.blackDemon.entityType {
                skills(BlackDemonSetupClosure1x1x1x1(Skills))
                meleeType = MeleeType.SLASH

                // Passes the companion's shared BasicDrops, so this variant draws on the same
                // "black_demon" drops used elsewhere in the plugin.
                basicDrops(drops)
                // The elite clue is added by name, separately from the basic drops.
                drop("clue.elite")
            }
        }

        // The task targets only the black demon entity type, shows the ashes stack, and has one
        // requirement, Combat(80).
        SlayerTasks.builtin {
            set(
                "blackDemons",
                SlayerTask.anyVariant(
                    "Black Demons",
                    ItemLibrary.ashes.stack(),
                    listOf(EntityLibrary.blackDemon.entityType.get()),
                    listOf(Combat(80))
                )
            )
        }

        // The primary slot is set to ashes(650), and every other entry goes into the weighted
        // secondary table.
        drops { tables ->
            tables[primary] = ashes(650)

            // The secondary weights sum to 128, so, for example, the 132-coin entry holds 37 of
            // the 128 total weight.
            tables(secondary) {
                weighted(ItemLibrary.metal.black.sword, 4.0F)
                weighted(ItemLibrary.metal.steel.battleaxe, 3.0F)
                weighted(ItemLibrary.metal.black.hatchet, 2.0F)

                weighted(ItemLibrary.metal.adamant.shield, 1.0F)
                weighted(ItemLibrary.metal.rune.helmet, 1.0F)
                weighted(ItemLibrary.metal.rune.chainmail, 1.0F)

                weighted(ItemLibrary.metal.adamant.bar, 2.0F)

                weighted(ItemLibrary.rune.air.rune.drops(50), 8.0F)
                weighted(ItemLibrary.rune.chaos.rune.drops(10), 7.0F)
                weighted(ItemLibrary.rune.blood.rune.drops(7), 4.0F)
                weighted(ItemLibrary.rune.fire.rune.drops(37), 1.0F)
                weighted(ItemLibrary.rune.law.rune.drops(3), 1.0F)

                // Each coin amount is its own entry, and together the coin entries hold a weight
                // of 57.
                weighted(ItemLibrary.coin.drops(132), 37.0F)
                weighted(ItemLibrary.coin.drops(30), 7.0F)
                weighted(ItemLibrary.coin.drops(44), 6.0F)
                weighted(ItemLibrary.coin.drops(220), 6.0F)
                weighted(ItemLibrary.coin.drops(460), 1.0F)

                weighted(ItemLibrary.potion.dose3.makePotion(ItemLibrary.fruit.banana.liquid, ItemLibrary.herb.ranarr.clean, ItemLibrary.berry.whiteberry.harvest), 1.0F)
                weighted(ItemLibrary.fish.lobster.getSpirits(), 3.0F)

                weighted(ItemLibrary.unidentifiedHerb, 23.0F)

                // These string keys name shared tables rather than items.
                weighted("mob.rare", 1.0F)
                weighted("mob.gems", 5.0F)
                weighted("mob.demon", 3.0F)
            }
        }
    }

    companion object {
        /**
         * This single instance is created once and shared by the variant registration and the drop
         * tables.
         */
        val drops = BasicDrops("black_demon")
    }
}
