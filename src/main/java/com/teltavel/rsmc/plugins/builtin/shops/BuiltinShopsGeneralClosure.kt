/*
 * Builds a general store with EntityShops.Builder and stores it in EntityShops under the key
 * "none". Four ItemLibrary tools, two vanilla Items entries and vialOfWater are stocked through
 * the four-argument stock. A GenericShop script runs the shop in place of an explicit item list.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Items

internal object BuiltinShopsGeneralClosure : (EntityShops, PluginLoadingContext) -> Unit {

    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val profession = VillagerProfession.f_35585_
        val buy = BuiltinShops.DEFAULT_BUY
        val sell = BuiltinShops.DEFAULT_SELL
        val builder = EntityShops.Builder().apply {
            // Entries 0 to 5 all pass 10 and 200 as the third and fourth arguments. Only
            // vialOfWater differs, passing 100 and 100.
            stock(ItemLibrary.knife, 0, 10, 200)
            stock(ItemLibrary.chisel, 1, 10, 200)
            stock(ItemLibrary.stoneHammer, 2, 10, 200)
            stock(ItemLibrary.tinderbox, 3, 10, 200)
            stock(Items.f_42574_, 4, 10, 200)
            stock(Items.f_42446_, 5, 10, 200)
            stock(ItemLibrary.vialOfWater, 6, 100, 100)

            script(GenericShop())
        }
        builtin.set("none", builder.getShop(buy, sell, EntityType.f_20492_, profession, null))
    }
}
