/*
 * Registers the abyssal demon during setup in three steps. First it adds a monster entry with a
 * task named "Abyssal Demons", a lambda giving an ashes stack, a closure over the entity type, and
 * the number 85, which is also passed to Combat. Next it builds a stab-type mob variant from that
 * entity type with skills, bonuses and extra drops. Last it fills the demon's drop tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType

class AbyssalDemon : BuiltinPlugin {
    companion object {
        /**
         * Shared by the variant builder, through basicDrops, and by the drops block below, so both
         * work with the tables registered under the "abyssal_demon" name.
         */
        val drops = BasicDrops("abyssal_demon")
    }

    override fun setup() {
        addMonsterWithTask(
            "Abyssal Demons",
            { ItemLibrary.ashes.stack() },
            AbyssalDemonSetupClosure2(EntityLibrary.abyssalDemon.entityType),
            85,
            listOf(Combat(85))
        )

        MobVariants.builtin {
            // The entity type is resolved with get() inside the builtin block. The value taken
            // from its registry name keys the variant, and this same type is the only entry passed
            // to getVariant.
            val entityType = EntityLibrary.abyssalDemon.entityType.get()

            set(
                entityType.registryName!!.m_135815_(),
                MobVariants.Builder().apply {
                    skills(AbyssalDemonSetupClosure3x1x1x1(Skills))
                    bonuses(AbyssalDemonSetupClosure3x1x2x1(EquipmentStats))
                    meleeType = MeleeType.STAB

                    // Links the variant to the primary and secondary tables that the drops block
                    // fills for the companion's drops.
                    basicDrops(drops)
                    talisman()
                    drop("clue.elite")
                }.getVariant(listOf(entityType))
            )
        }

        drops {
            set(drops.primary, ashes(625))
            // The secondary weights add up to 127.25. If each pick is proportional to its weight,
            // the whip's 0.25 comes out at about 1 in 509, and 132 coins at weight 31 is the
            // likeliest single entry at about 1 in 4.1.
            invoke(drops.secondary) {
                // This is the only entry in the table that sets announce = true.
                weighted(ItemLibrary.abyssalWhip.drops(announce = true), 0.25f)
                weighted(ItemLibrary.metal.black.sword, 4f)
                weighted(ItemLibrary.metal.steel.battleaxe, 3f)
                weighted(ItemLibrary.metal.black.hatchet, 2f)
                weighted(ItemLibrary.metal.mithril.shield, 1f)
                weighted(ItemLibrary.metal.rune.chainmail, 1f)
                weighted(ItemLibrary.metal.rune.helmet, 1f)
                weighted(ItemLibrary.metal.adamant.bar, 2f)
                weighted(ItemLibrary.rune.air.rune.drops(50), 8f)
                weighted(ItemLibrary.rune.chaos.rune.drops(10), 6f)
                weighted(ItemLibrary.rune.blood.rune.drops(7), 4f)
                weighted(ItemLibrary.rune.law.rune.drops(3), 1f)
                weighted(ItemLibrary.rune.cosmic.talisman, 1f)
                weighted(ItemLibrary.rune.chaos.talisman, 1f)
                // Sixty rune essence drop in noted form rather than as separate items.
                weighted(ItemLibrary.runeEssence.noted(60), 5f)
                weighted(ItemLibrary.unidentifiedHerb, 19f)
                weighted(ItemLibrary.coin.drops(132), 31f)
                weighted(ItemLibrary.coin.drops(220), 9f)
                weighted(ItemLibrary.coin.drops(30), 7f)
                weighted(ItemLibrary.coin.drops(44), 6f)
                weighted(ItemLibrary.coin.drops(460), 1f)
                weighted(
                    ItemLibrary.potion.dose3.makePotion(
                        ItemLibrary.fruit.banana.liquid,
                        ItemLibrary.herb.kwuarm.clean,
                        ItemLibrary.berry.whiteberry.harvest
                    ),
                    1f
                )
                weighted(ItemLibrary.fish.lobster.getSpirits(2), 2f)
                // Shared builtin drop tables
                weighted("mob.rare", 2f)
                weighted("mob.gems", 5f)
                weighted("mob.demon", 4f)
            }
        }
    }
}
