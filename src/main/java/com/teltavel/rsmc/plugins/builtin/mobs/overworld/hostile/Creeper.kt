/*
 * Registers the creeper as a slayer-task monster, builds its combat variant and fills its drop
 * tables. The companion `drops` object is shared state. The variant builder links it through
 * `basicDrops`, and the `drops` block below fills its primary and secondary tables, all within one
 * `setup` call.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.ashes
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
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Creeper : BuiltinPlugin {

    override fun setup() {
        addMonsterWithTask(
            "Creepers",
            Items.f_42403_::stack,
            CreeperSetupClosure2,
            10,
            listOf(Combat(10)),
            0.25
        )

        // The variant is stored under the entity type's registry path and built for that one
        // entity type only.
        MobVariants.builtin {
            set(EntityType.f_20558_.registryName!!.m_135815_(), MobVariants.Builder().apply {
                skills(CreeperSetupClosure3x1x1x1(Skills))
                bonuses(CreeperSetupClosure3x1x2x1(EquipmentStats))
                meleeType = MeleeType.STAB
                // Attaches the shared companion table to this variant, so entries added in the
                // later `drops` block are the ones this variant refers to.
                basicDrops(this, drops)
                "mob.talisman".drop(2)
                "clue.easy".drop()
            }.getVariant(listOf(EntityType.f_20558_)))
        }

        drops {
            set(primary, listOf(40.ashes(), Items.f_42403_.drops()))
            // The secondary weights total 127. Read as relative weights, seeds come out at 25 in
            // 127, about 20%, and bronze boots at 1 in 127.
            invoke(secondary) {
                ItemLibrary.metal.bronze.boots.weighted(1f)
                ItemLibrary.rune.nature.rune.drops(3, 4).weighted(6f)
                ItemLibrary.rune.fire.rune.drops(12).weighted(5f)
                ItemLibrary.rune.earth.rune.drops(9).weighted(2f)
                ItemLibrary.fruit.cherry.harvest.weighted(6f)
                Items.f_42591_.weighted(6f)
                ItemLibrary.berry.whiteberry.harvest.weighted(6f)
                ItemLibrary.berry.redberry.harvest.weighted(6f)
                ItemLibrary.crop.limpwurt.harvest.weighted(6f)
                ItemLibrary.crop.snapegrass.harvest.weighted(6f)
                ItemLibrary.coin.drops(3, 29).weighted(12f)
                ItemLibrary.vialOfWater.weighted(17f)
                ItemLibrary.unidentifiedHerb.weighted(22f)
                ItemLibrary.handfulOfSeeds.weighted(25f)
                "mob.gems".weighted(1f)
            }
        }
    }

    companion object {
        /**
         * This is a single instance for the class, used by both the variant and the drop
         * definitions.
         */
        val drops = BasicDrops("creeper")
    }
}
