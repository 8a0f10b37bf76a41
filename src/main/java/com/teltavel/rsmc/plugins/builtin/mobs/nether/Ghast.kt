/*
 * Registers the ghast as a slayer-style monster, then builds its mob variant and its drop tables
 * inside setup. The variant block reads the entity type's registry name to get the key under which
 * the finished variant is stored. That variant uses the shared drops object declared in the
 * companion.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Ghast : BuiltinPlugin {
    companion object {
        /**
         * One shared instance, so the variant's basicDrops call works on the same object
         * throughout.
         */
        val drops =
            BasicDrops(
                "ghast",
            )
    }

    override fun setup() {
        addMonsterWithTask("Ghasts", Items.f_42586_::stack, GhastSetupClosure2, 60, listOf(Combat(85)))
        MobVariants.builtin {
            val entityType = EntityType.f_20453_
            // The !! throws if the entity type has no registry name, which would stop setup before
            // anything else registers.
            val registryName = entityType.registryName!!
            val id = registryName.m_135815_()
            val builder = MobVariants.Builder()
            builder.apply {
                skills(GhastSetupClosure3x1x1x1(Skills))
                bonuses(GhastSetupClosure3x1x2x1(EquipmentStats))
                uses(
                    CombatType.MAGIC,
                )
                // Attaches the companion's drop definition to this variant; the extra hard-clue
                // entry follows.
                basicDrops(drops)
                drop("clue.hard")
            }
            set(id, builder.getVariant(listOf(entityType)))
        }

        drops {
            set(primary, listOf(ItemLibrary.ectoplasm.drops(), Items.f_42586_.drops()))
            invoke(secondary) {
                // Secondary weights total 128, so unidentified herbs carry 77 of 128 and seeds 36.
                weighted(ItemLibrary.metal.steel.hatchet, 3f)
                weighted(ItemLibrary.metal.mithril.shield, 1f)
                weighted(ItemLibrary.metal.adamant.legsTable, 1f)
                weighted(ItemLibrary.metal.rune.fullHelmet, 1f)
                weighted(
                    ItemLibrary.elementalStaff.getItem(
                        ItemLibrary.wood.maple,
                        ItemLibrary.rune.fire,
                    ),
                    1f,
                )
                weighted(ItemLibrary.coin.drops(460), 1f)
                weighted(ItemLibrary.unidentifiedHerb, 77f)
                weighted(ItemLibrary.handfulOfSeeds, 36f)
                // String keys name other tables rather than single items.
                weighted("mob.gems", 5f)
                weighted("mob.rare", 1f)
                // announce = true is set only for this entry.
                weighted(ItemLibrary.seedicide.drops(announce = true), 1f)
            }
        }
    }
}
