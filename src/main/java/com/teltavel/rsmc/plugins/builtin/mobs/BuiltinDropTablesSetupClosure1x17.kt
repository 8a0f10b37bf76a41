/*
 * Fills a drop table with many low-value entries: spirits for three ores and coal, a steel bar,
 * two harvests, a coin range, vials, a tinderbox, an unidentified herb, a bucket and the gems key.
 * The weights total 342. Coins at 110 and the three entries sharing VIALS at 150 make up 260 of
 * that, while the gems entry weighs only 1.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import net.minecraft.world.item.Items

/**
 * Drops ore and coal spirits, a steel bar, farming produce, coins, vials, a tinderbox, herbs, a bucket and gems.
 */
object BuiltinDropTablesSetupClosure1x17 : (DropTables.Builder) -> Unit {
    private const val ORES_AND_COAL = 10f
    private const val BAR = 10f
    private const val HERBS = 2f
    private const val COINS = 110f
    private const val VIALS = 50f
    private const val UNIDENTIFIED_HERB = 10f
    private const val BUCKET = 17f
    private const val GEMS_TABLE = 1f

    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.ore.apply {
            builder.weighted(copper.getSpirits(5), ORES_AND_COAL)
            builder.weighted(tin.getSpirits(5), ORES_AND_COAL)
            builder.weighted(iron.getSpirits(5), ORES_AND_COAL)
            // Coal gives 1 spirit where each ore gives 5, yet all four entries share the weight of
            // 10.
            builder.weighted(coal.getSpirits(1), ORES_AND_COAL)
        }
        builder.weighted(ItemLibrary.metal.steel.bar.drops(1), BAR)

        ItemLibrary.crop.apply {
            builder.weighted(snapegrass.harvest, HERBS)
        }
        ItemLibrary.berry.apply {
            builder.weighted(jangerberry.harvest, HERBS)
        }

        // Coins drop in a range from 6 to 38.
        builder.weighted(ItemLibrary.coin.drops(6, 38), COINS)
        builder.weighted(ItemLibrary.emptyVial, VIALS)
        builder.weighted(ItemLibrary.vialOfWater, VIALS)
        // The tinderbox uses the VIALS weight of 50.
        builder.weighted(ItemLibrary.tinderbox, VIALS)

        builder.weighted(ItemLibrary.unidentifiedHerb, UNIDENTIFIED_HERB)
        // The bucket comes straight from the Minecraft Items registry, not from the item library.
        builder.weighted(Items.f_42446_, BUCKET)
        builder.weighted("mob.gems", GEMS_TABLE)
    }

}
