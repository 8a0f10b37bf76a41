/*
 * Sets up one hostile mob in setup(): it registers a monster entry, then describes the variant for
 * one entity type, then fills its drop tables. The companion's BasicDrops, keyed "phantom", is
 * handed to basicDrops in the variant block, so one object is shared across setup and never
 * rebuilt per call.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Phantom : BuiltinPlugin {
    override fun setup() {
        // Registers under "Phantoms" with combat level 15 and weight 0.25; entity is a function
        // reference to stack, so no stack is built here.
        addMonsterWithTask(
            regKey = "Phantoms",
            entity = Items.f_42714_::stack,
            condition = PhantomSetupClosure2,
            combatLevel = 15,
            weight = 0.25
        )

        MobVariants.builtin {
            EntityType.f_20509_ {
                skills(PhantomSetupClosure3x1x1x1(Skills))
                bonuses(PhantomSetupClosure3x1x2x1(EquipmentStats))

                // Passes the companion instance, not a new one, so the variant and the tables
                // below share one BasicDrops.
                basicDrops(drops)

                talisman()

                "clue.easy".drop()
            }
        }

        drops { tables ->
            tables.set(primary, listOf(
                ItemLibrary.ectoplasm.drops(),
                Items.f_42714_.drops()
            ))

            // Weights total 130: unidentified herb (34) and bronze darts (26) are the largest.
            // Chaos runes appear twice, three at weight 2 and seven at weight 1.
            tables(secondary) {
                weighted(ItemLibrary.metal.iron.mace, 2.0f)
                weighted(ItemLibrary.metal.iron.dagger, 2.0f)
                weighted(ItemLibrary.metal.iron.shield, 1.0f)
                weighted(ItemLibrary.metal.bronze.dart.drops(1, 3), 26.0f)
                weighted(ItemLibrary.rune.air.rune.drops(3), 3.0f)
                weighted(ItemLibrary.rune.cosmic.rune.drops(2), 3.0f)
                weighted(ItemLibrary.rune.chaos.rune.drops(3), 2.0f)
                weighted(ItemLibrary.rune.fire.rune.drops(7), 1.0f)
                weighted(ItemLibrary.rune.chaos.rune.drops(7), 1.0f)
                weighted(ItemLibrary.runeEssence.drops(13), 22.0f)
                weighted(ItemLibrary.ore.iron.getSpirits(7), 1.0f)
                weighted(ItemLibrary.crop.limpwurt.harvest, 1.0f)
                weighted(ItemLibrary.crop.snapegrass.harvest, 1.0f)
                weighted(ItemLibrary.coin.drops(13), 10.0f)
                weighted(ItemLibrary.coin.drops(26), 8.0f)
                weighted(ItemLibrary.coin.drops(35), 8.0f)
                weighted(ItemLibrary.fruit.cherry.harvest, 1.0f)
                weighted(ItemLibrary.unidentifiedHerb, 34.0f)
                // These two entries are given by string key, not by an ItemLibrary item.
                weighted("mob.gems", 2.0f)
                weighted("mob.undead", 1.0f)
            }
        }
    }

    companion object {
        /**
         * One shared instance for the companion.
         */
        val drops = BasicDrops("phantom")
    }
}
