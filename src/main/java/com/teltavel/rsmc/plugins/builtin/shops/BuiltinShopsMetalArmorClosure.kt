/*
 * Builds the armorer shop and registers it under "armorer". Bronze, iron and steel armour is
 * stocked at offsets 0, 10 and 20, with amounts 10, 5 and 1. The anti-dragon shield is stocked at
 * 30 with an extra argument of 1000. A SpecifiedItems script then lists the armour of every metal
 * kit, before getShop applies the default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsMetalArmorClosure : (EntityShops, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val builder = EntityShops.Builder()
        builder.apply {
            stockItems(ItemLibrary.metal.bronze, 0, 10)
            stockItems(ItemLibrary.metal.iron, 10, 5)
            stockItems(ItemLibrary.metal.steel, 20, 1)

            stock(ItemLibrary.antiDragonShield, 30, 10, 1000)

            script(
                SpecifiedItems(
                    ItemLibrary.metal
                        .flatMap { kit ->
                            kit.armorItems.toList()
                        }.toIndexedList(),
                ),
            )
        }
        builtin.set(
            "armorer",
            builder.getShop(
                BuiltinShops.DEFAULT_BUY,
                BuiltinShops.DEFAULT_SELL,
                EntityType.f_20492_,
                VillagerProfession.f_35586_,
                null,
            ),
        )
    }

    /**
     * Stocks each armour item of one kit at the offset plus its position, so iron's third piece,
     * with offset 10, lands at 12.
     */
    private fun EntityShops.Builder.stockItems(
        kit: MetalItemKit,
        offset: Int,
        amount: Int,
    ) {
        kit.armorItems.forEachIndexed { index, item ->
            stock(item, index + offset, amount)
        }
    }
}
