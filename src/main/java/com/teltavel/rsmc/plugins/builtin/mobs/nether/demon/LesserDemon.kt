/*
 * Sets up the lesser demon mob within the builtin mob variants, with skills, slash melee, basic
 * drops and an extra hard clue drop. It also registers a slayer task that accepts any variant of
 * that entity type and fills the mob's drop table. One companion BasicDrops instance is passed to
 * basicDrops in the variant block and later given its primary and secondary entries in setup's
 * drops block.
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

class LesserDemon : BuiltinPlugin {

    override fun setup() {
        MobVariants.builtin {
            EntityLibrary.lesserDemon.entityType {
                skills(LesserDemonSetupClosure1x1x1x1(Skills))
                meleeType = MeleeType.SLASH
                basicDrops(drops)

                drop("clue.hard")
            }
        }

        // Registered under the key lesserDemons, the task covers only the lesserDemon entity type
        // and carries a Combat(60) condition.
        SlayerTasks.builtin {
            "lesserDemons" set SlayerTask.anyVariant(
                "Lesser Demons",
                ItemLibrary.ashes.stack(),
                listOf(EntityLibrary.lesserDemon.entityType.get()),
                listOf(Combat(60))
            )
        }

        drops {
            drops.primary set ashes(250)

            // The weights below sum to 128, so read proportionally the 39-weight 120-coin entry
            // takes about 30% of rolls.
            secondary {
                weighted(ItemLibrary.metal.steel.fullHelmet, 4f)
                weighted(ItemLibrary.metal.steel.hatchet, 4f)
                weighted(ItemLibrary.metal.steel.scimitar, 3f)
                weighted(ItemLibrary.metal.mithril.shield, 1f)
                weighted(ItemLibrary.metal.mithril.chainmail, 1f)
                weighted(ItemLibrary.metal.rune.helmet, 1f)
                weighted(ItemLibrary.rune.fire.rune.drops(60), 8f)
                weighted(ItemLibrary.rune.chaos.rune.drops(12), 5f)
                weighted(ItemLibrary.rune.death.rune.drops(3), 3f)
                // A separate 30-rune fire entry sits alongside the 60-rune one, each with its own
                // weight.
                weighted(ItemLibrary.rune.fire.rune.drops(30), 1f)
                weighted(ItemLibrary.coin.drops(120), 39f)
                weighted(ItemLibrary.coin.drops(40), 29f)
                weighted(ItemLibrary.coin.drops(200), 10f)
                weighted(ItemLibrary.coin.drops(10), 7f)
                weighted(ItemLibrary.coin.drops(450), 1f)
                weighted(ItemLibrary.fish.salmon.getSpirits(), 3f)
                weighted(ItemLibrary.ore.gold.getSpirits(), 2f)
                weighted(ItemLibrary.unidentifiedHerb, 1f)
                // These two entries are given by string key, not by item reference.
                weighted("mob.gems", 4f)
                weighted("mob.demon", 1f)
            }
        }
    }

    companion object {
        /**
         * The single instance for this mob is shared by the variant setup and the drops block.
         */
        val drops = BasicDrops("lesser_demon")
    }
}
