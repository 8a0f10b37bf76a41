/*
 * Sets up the wither skeleton mob variant and its drop table when the plugin runs. Inside the
 * variant block it assigns skills, equipment bonuses, slash melee and a full black metal kit, then
 * links the mob to a shared drop table and adds a hard clue drop. The `drops` block then fills
 * that same table with bones as the primary drop and a weighted secondary pool. Both halves refer
 * to the companion's single `BasicDrops` instance, so they describe one table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack

class WitherSkeleton : BuiltinPlugin {

    /**
     * Adds the TRIM decoration layer with a fixed colour. `apply` returns the same stack, so the
     * call chains directly after `stack()` in the equipment slots.
     */
    fun ItemStack.trimmed() = apply {
        applyDecoration(DecorationLayer.TRIM, 0xFF0000)
    }

    override fun setup() {
        MobVariants.builtin {
            EntityType.WITHER_SKELETON {
                skills(WitherSkeletonSetupClosure1x1x1x1(Skills))
                bonuses(WitherSkeletonSetupClosure1x1x2x1(EquipmentStats))
                meleeType = MeleeType.SLASH
                // Inside `with`, `boots`, `helmet`, `scimitar` and the rest resolve against the
                // black metal set. Each slot gets its own new stack from `stack()`, each decorated
                // with the trim.
                with(ItemLibrary.metal.black) {
                    equipment {
                        SnapshotSlot.FEET += boots.stack().trimmed()
                        SnapshotSlot.LEGS += platelegs.stack().trimmed()
                        SnapshotSlot.CHEST += chestplate.stack().trimmed()
                        SnapshotSlot.HEAD += helmet.stack().trimmed()
                        SnapshotSlot.MAINHAND += scimitar.stack().trimmed()
                        SnapshotSlot.OFFHAND += shield.stack().trimmed()
                    }
                }
                // Points the variant at the companion table that the `drops` block below fills.
                // `drop("clue.hard")` adds one more drop by key.
                basicDrops(drops)
                drop("clue.hard")
            }
        }
        drops {
            set(primary, "mob.bones")
            // The secondary weights add up to 256 (42 metal, 23 rune, 191 other). If they are
            // relative weights, coins come up in 144 of 256 rolls and the bonecrusher in 1.
            invoke(secondary) {
                with(ItemLibrary.metal) {
                    weighted(iron.arrow.drops(2, 5), 11f)
                    weighted(steel.arrow.drops(12), 6f)
                    weighted(black.arrow.drops(1), 1f)
                    weighted(black.dagger, 6f)
                    weighted(black.sword, 4f)
                    weighted(black.hatchet, 2f)
                    weighted(black.scimitar, 1f)
                    weighted(black.helmet, 6f)
                    weighted(black.bar, 5f)
                }
                with(ItemLibrary.rune) {
                    weighted(air.rune.drops(12, 15), 2f)
                    weighted(water.rune.drops(9), 1f)
                    weighted(earth.rune.drops(3), 1f)
                    weighted(fire.rune.drops(3), 5f)
                    weighted(chaos.rune.drops(3, 5), 2f)
                    weighted(cosmic.rune.drops(2), 2f)
                    weighted(nature.rune.drops(3), 3f)
                    weighted(law.rune.drops(2), 5f)
                    weighted(chaos.talisman, 2f)
                }
                weighted(ItemLibrary.coin.drops(2, 130), 144f)
                weighted(ItemLibrary.ore.coal.getSpirits(2), 1f)
                weighted(ItemLibrary.unidentifiedHerb, 41f)
                weighted("mob.gems", 3f)
                weighted("mob.undead", 1f)
                weighted(ItemLibrary.bonecrusher.drops(announce = true), 1f)
            }
        }
    }

    companion object {
        /**
         * A single table keyed "wither_skeleton", shared by the variant link and the table
         * contents set in `setup`.
         */
        val drops = BasicDrops("wither_skeleton")
    }

}
