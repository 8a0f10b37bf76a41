/*
 * Fills the two drop tables named by a BasicDrops pair. The primary table is mapped to the
 * "mob.bones" key, and the secondary table gets a weighted list of arrows, iron gear, a bronze
 * bar, runes, a talisman, coins, herbs and other items, plus two string-named tables. Each entry's
 * weight sets its share within the secondary table. The weights add to 256, so coins at 144
 * account for 144 of every 256 weight units.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object SkeletonSetupClosure3: (BasicDrops, DropTables) -> Unit {
    override fun invoke(basicDrops: BasicDrops, tables: DropTables) {
        tables[basicDrops.primary] = "mob.bones"
        // Two-argument drops calls give a low and high count, such as 2 to 5 bronze arrows.
        // One-argument calls give a fixed count. Entries with no drops call use the item as it
        // stands.
        tables(basicDrops.secondary) {
            ItemLibrary.metal.bronze.arrow.drops(2, 5).weighted(11f)
            ItemLibrary.metal.iron.arrow.drops(12).weighted(6f)
            ItemLibrary.metal.steel.arrow.drops(1).weighted(1f)
            ItemLibrary.metal.iron.dagger.weighted(6f)
            ItemLibrary.metal.iron.sword.weighted(4f)
            ItemLibrary.metal.iron.hatchet.weighted(2f)
            ItemLibrary.metal.iron.scimitar.weighted(1f)
            ItemLibrary.metal.iron.helmet.weighted(6f)
            ItemLibrary.metal.bronze.bar.weighted(5f)
            ItemLibrary.rune.air.rune.drops(12, 15).weighted(5f)
            ItemLibrary.rune.water.rune.drops(9).weighted(3f)
            ItemLibrary.rune.earth.rune.drops(3).weighted(2f)
            ItemLibrary.rune.fire.rune.drops(3).weighted(2f)
            ItemLibrary.rune.chaos.rune.drops(3, 5).weighted(5f)
            ItemLibrary.rune.cosmic.rune.drops(2).weighted(1f)
            ItemLibrary.rune.nature.rune.drops(3).weighted(1f)
            ItemLibrary.rune.law.rune.drops(2).weighted(2f)
            ItemLibrary.rune.fire.talisman.weighted(2f)
            ItemLibrary.coin.drops(1, 65).weighted(144f)
            ItemLibrary.ore.iron.getSpirits().weighted(1f)
            ItemLibrary.unidentifiedHerb.weighted(41f)
            Items.f_42405_.weighted(1f)

            "mob.gems".weighted(3f)

            "mob.undead".weighted(1f)
        }
    }
}
