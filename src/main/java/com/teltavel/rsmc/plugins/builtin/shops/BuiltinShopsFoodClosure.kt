/*
 * Builds a food shop and stores it in EntityShops under the key "butcher". Five cooked fish are
 * stocked at positions 0 to 4, with amounts falling from 100 to 1. The SpecifiedItems script gets
 * the items for the keys of Healing.entries.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFoodClosure : (EntityShops, PluginLoadingContext) -> Unit {

    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val profession = VillagerProfession.f_35587_
        val buy = BuiltinShops.DEFAULT_BUY
        val sell = BuiltinShops.DEFAULT_SELL
        val builder = EntityShops.Builder().apply {
            stock(ItemLibrary.fish.shrimp.cooked, 0, 100)
            stock(ItemLibrary.fish.crayfish.cooked, 1, 100)
            stock(ItemLibrary.fish.sardine.cooked, 2, 10)
            stock(ItemLibrary.fish.herring.cooked, 3, 5)
            stock(ItemLibrary.fish.anchovies.cooked, 4, 1)

            script(SpecifiedItems(
                Healing.entries.keys.mapNotNull {
                    getItem(it)
                }.toIndexedList()
            ))
        }
        builtin.set("butcher", builder.getShop(buy, sell, EntityType.f_20492_, profession, null))
    }
}
