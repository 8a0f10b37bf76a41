/*
 * Builds the toolsmith shop and registers it under "toolsmith". The tool sets of the bronze, iron
 * and steel kits are stocked at offsets 0, 9 and 18, with amounts 10, 5 and 1. A SpecifiedItems
 * script then covers the stone hammer and the tools of every metal kit, before getShop uses the
 * default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item

internal object BuiltinShopsToolsClosure : (EntityShops, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val builder = EntityShops.Builder()
        builder.apply {
            stockItems(ItemLibrary.metal.bronze, 0, 10)
            stockItems(ItemLibrary.metal.iron, 9, 5)
            stockItems(ItemLibrary.metal.steel, 18, 1)

            script(
                SpecifiedItems(
                    buildList<Item> {
                        // The stone hammer goes first in the list and is not among the stocked
                        // items.
                        add(ItemLibrary.stoneHammer)
                        addAll(ItemLibrary.metal.flatMap { it.toolSet.items.toList() })
                    }.toIndexedList(),
                ),
            )
        }
        builtin.set(
            "toolsmith",
            builder.getShop(
                BuiltinShops.DEFAULT_BUY,
                BuiltinShops.DEFAULT_SELL,
                EntityType.f_20492_,
                VillagerProfession.f_35598_,
                null,
            ),
        )
    }

    /**
     * Unlike the armour shops' helper, this one walks the kit's tool set instead of its armour.
     * With offset 18, steel's second tool gets 19.
     */
    private fun EntityShops.Builder.stockItems(
        kit: MetalItemKit,
        offset: Int,
        amount: Int,
    ) {
        kit.toolSet.items.forEachIndexed { index, item ->
            stock(item, index + offset, amount)
        }
    }
}
