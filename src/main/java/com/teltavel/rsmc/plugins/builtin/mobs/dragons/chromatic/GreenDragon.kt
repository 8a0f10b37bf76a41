/*
 * Registers a chromatic dragon as a builtin plugin: its baby and adult mob variants, a task, and
 * the drop tables those variants roll on. setup() first builds the variants through
 * MobVariants.builtin, then calls dragonTask, then fills the tables in DropTables.builtin. The two
 * BasicDrops objects in the companion object link the variant setup to the drop-table setup,
 * because both blocks refer to the same instances.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.babyDragon
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops
import com.teltavel.rsmc.plugins.builtin.mobs.dragonTask
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.skill.Skills

class GreenDragon : BuiltinPlugin {
    override fun setup() {
        val dragon = EntityLibrary.ChromaticDragons.green

        MobVariants.builtin {
            // The baby variant gets babyDrops here; the tables behind it are filled later by
            // dragonFamilyDrops.
            babyDragon(dragon, 40, babyDrops)
            dragon.adult.entityType {
                skills {
                    asdm(68)
                    // Constitution is added on top of whatever asdm(68) puts into this skills
                    // block.
                    plusAssign(Skills.CONSTITUTION, 75)
                }

                // The adult is tied to adultDrops here; its secondary table is filled further down
                // in setup().
                setDragon(adultDrops)
                // This table is referenced by its string id, so the id must match a table
                // registered somewhere under that exact name.
                drop("clue.hard")
            }
        }

        dragonTask(dragon, ItemLibrary.leather.green, 52)

        DropTables.builtin {
            // This builds the shared tables for both adultDrops and babyDrops from the green
            // leather item. The adult secondary table is filled just after this call.
            dragonFamilyDrops(ItemLibrary.leather.green, adultDrops, babyDrops)

            // Weights are relative to the table total, which is 128 here. For example, coins(44)
            // at weight 29 gives 29/128, about 23% of picks, and rune.dagger at weight 1 gives
            // under 1%.
            invoke(adultDrops.secondary) {
                weighted(ItemLibrary.metal.steel.legsTable, 4f)
                weighted(ItemLibrary.metal.steel.battleaxe, 3f)
                weighted(ItemLibrary.metal.mithril.hatchet, 3f)
                weighted(ItemLibrary.metal.mithril.sword, 2f)
                weighted(ItemLibrary.metal.mithril.shield, 1f)
                weighted(ItemLibrary.metal.adamant.fullHelmet, 1f)
                weighted(ItemLibrary.metal.rune.dagger, 1f)
                weighted(ItemLibrary.rune.water.rune.drops(75), 8f)
                weighted(ItemLibrary.rune.nature.rune.drops(15), 5f)
                weighted(ItemLibrary.rune.law.rune.drops(3), 3f)
                weighted(ItemLibrary.rune.fire.rune.drops(37), 1f)
                weighted(ItemLibrary.unidentifiedHerb, 15f)
                weighted(ItemLibrary.coin.drops(44), 29f)
                weighted(ItemLibrary.coin.drops(132), 25f)
                weighted(ItemLibrary.coin.drops(200), 10f)
                weighted(ItemLibrary.coin.drops(11), 5f)
                weighted(ItemLibrary.coin.drops(440), 1f)
                weighted(ItemLibrary.fish.bass.getSpirits(), 3f)
                weighted(ItemLibrary.ore.adamant.getSpirits(), 3f)
                weighted("mob.gems", 5f)
            }

            // This table is registered under its own string id rather than through a BasicDrops.
            // Its weights also sum to 128, so blood runes at 29 take about 23% of picks.
            invoke("mob.green_dragon_brutal") {
                weighted(ItemLibrary.metal.adamant.dart.drops(25), 5f)
                weighted(ItemLibrary.metal.adamant.greatsword, 4f)
                weighted(ItemLibrary.metal.adamant.throwingKnife, 3f)
                weighted(ItemLibrary.metal.adamant.helmet, 3f)
                weighted(ItemLibrary.metal.adamant.claw, 2f)
                weighted(ItemLibrary.metal.adamant.chainmail, 1f)
                weighted(ItemLibrary.metal.adamant.shield, 1f)
                weighted(ItemLibrary.metal.adamant.legsTable, 1f)
                weighted(ItemLibrary.metal.mithril.scimitar, 3f)
                weighted(ItemLibrary.metal.rune.throwingKnife, 3f)
                weighted(ItemLibrary.metal.rune.fullHelmet, 1f)
                weighted(ItemLibrary.metal.rune.chainmail, 1f)
                weighted(ItemLibrary.rune.blood.rune.drops(20), 29f)
                weighted(ItemLibrary.rune.earth.rune.drops(35), 4f)
                weighted(ItemLibrary.rune.fire.rune.drops(35), 4f)
                weighted(ItemLibrary.rune.water.rune.drops(37), 3f)
                weighted(ItemLibrary.rune.fire.rune.drops(37), 3f)
                weighted(ItemLibrary.rune.nature.rune.drops(17), 5f)
                weighted(ItemLibrary.rune.law.rune.drops(15), 3f)
                weighted(ItemLibrary.metal.adamant.arrow.drops(8), 3f)
                weighted(ItemLibrary.unidentifiedHerb, 15f)
                weighted(ItemLibrary.metal.dragon.javelinHead.drops(12), 10f)
                weighted(ItemLibrary.ore.mithril.getSpirits(5), 3f)
                weighted(ItemLibrary.coin.drops(242), 11f)
                weighted(ItemLibrary.coin.drops(800, 1600), 2f)
                weighted("mob.rare", 3f)
                weighted("mob.gems", 2f)
            }
        }
    }

    companion object {
        /**
         * The string names identify each BasicDrops. Keeping them private in the companion object
         * means the variant setup and the drop tables share one instance each.
         */
        private val adultDrops = BasicDrops("green_dragon")
        private val babyDrops = BasicDrops("baby_green_dragon")
    }
}
