/*
 * Builds a bow-and-arrow shop with EntityShops.Builder and stores it in the given EntityShops
 * under the key "fletcher". Nine fixed stock entries cover three wood tiers, and a SpecifiedItems
 * script is given a list of fletching-related items drawn from every metal and wood in
 * ItemLibrary. All stock and script calls run inside apply, before getShop turns the builder into
 * a shop.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFletcherClosure : (EntityShops, PluginLoadingContext) -> Unit {

    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val profession = VillagerProfession.f_35592_
        val buy = BuiltinShops.DEFAULT_BUY
        val sell = BuiltinShops.DEFAULT_SELL
        val builder = EntityShops.Builder().apply {
            // Each wood tier is paired with one arrow metal: common with bronze, oak with iron,
            // willow with steel. The second argument runs 0 to 8 across the three blocks with no
            // gaps, and the third falls by tier: 10, 5, 1 for bows and 250, 100, 25 for arrows.
            with(ItemLibrary.wood.common) {
                stock(shortbow.strung, 0, 10)
                stock(longbow.strung, 1, 10)
                stock(ItemLibrary.metal.bronze.arrow, 2, 250)
            }

            with(ItemLibrary.wood.oak) {
                stock(shortbow.strung, 3, 5)
                stock(longbow.strung, 4, 5)
                stock(ItemLibrary.metal.iron.arrow, 5, 100)
            }

            with(ItemLibrary.wood.willow) {
                stock(shortbow.strung, 6, 1)
                stock(longbow.strung, 7, 1)
                stock(ItemLibrary.metal.steel.arrow, 8, 25)
            }

            // The order of the adds fixes the order of the list passed to toIndexedList: all
            // metals first, then all woods, then the single items.
            script(SpecifiedItems(

                buildList {
                    // Each metal adds its fletchingItems and then seven more items, so every
                    // metal's block sits together in the list.
                    ItemLibrary.metal.forEach { metal ->
                        addAll(metal.fletchingItems)
                        add(metal.arrow)
                        add(metal.bolt)
                        add(metal.dart)
                        add(metal.javelin)
                        add(metal.throwingKnife)
                        add(metal.limbs)
                        add(metal.crossbow.strung)
                    }

                    ItemLibrary.wood.forEach { wood ->
                        add(wood.shortbow.unstrung)
                        add(wood.shortbow.strung)
                        add(wood.longbow.unstrung)
                        add(wood.longbow.strung)
                    }

                    add(ItemLibrary.crossbowStock)
                    add(ItemLibrary.arrowShaft)
                    add(ItemLibrary.headlessArrow)
                    add(ItemLibrary.javelinShaft)


                    add(ItemLibrary.bowstring)
                    addAll(ItemLibrary.feathers)
                }.toIndexedList()

            ))
        }
        // Set runs last, so the shop is registered only after the builder is fully configured.
        builtin.set("fletcher", builder.getShop(buy, sell, EntityType.f_20492_, profession, null))
    }
}
