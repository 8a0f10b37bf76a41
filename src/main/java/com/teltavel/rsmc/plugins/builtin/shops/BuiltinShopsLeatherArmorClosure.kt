/*
 * Builds the leatherworker shop and registers it in the given EntityShops under "leatherworker".
 * Armour from the common, polar and sand leather kits is stocked at offsets 0, 9 and 18, with
 * amounts 10, 5 and 1. A SpecifiedItems script is then attached, and only after that does getShop
 * apply the shared default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item

internal object BuiltinShopsLeatherArmorClosure : (EntityShops, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val builder = EntityShops.Builder()
        builder.apply {
            stockItems(ItemLibrary.leather.common, 0, 10)
            stockItems(ItemLibrary.leather.polar, 9, 5)
            stockItems(ItemLibrary.leather.sand, 18, 1)

            // Every armour piece, leather and hide is tradeable with this shop
            val items = buildList<Item> {
                // ItemLibrary.leather is iterated as a collection of kits, so any kit in it also
                // joins this list.
                for (it in ItemLibrary.leather) {
                    addAll(it.armorItems)
                    add(it.leather)
                    add(it.hide)
                }
            }
            script(SpecifiedItems(items.toIndexedList()))
        }
        builtin.set(
            "leatherworker",
            builder.getShop(
                BuiltinShops.DEFAULT_BUY,
                BuiltinShops.DEFAULT_SELL,
                EntityType.f_20492_,
                VillagerProfession.f_35593_,
                null,
            ),
        )
    }

    /**
     * Stocks every armour item of one kit with the same amount. The second argument is the offset
     * plus the item's position, so with offset 9 the third piece gets 11.
     */
    private fun EntityShops.Builder.stockItems(
        kit: LeatherItemKit,
        offset: Int,
        amount: Int,
    ) {
        kit.armorItems.forEachIndexed { index, item ->
            stock(item, index + offset, amount)
        }
    }
}
