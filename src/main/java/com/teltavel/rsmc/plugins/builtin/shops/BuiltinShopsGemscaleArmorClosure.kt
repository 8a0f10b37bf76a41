/*
 * Builds a gem armor shop and stores it in EntityShops under the key "mason". A local helper
 * stocks each gem kit's armor items in a run of positions, and the SpecifiedItems script gets
 * every gem's armor plus its uncut, gem and gemscale items.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsGemscaleArmorClosure : (EntityShops, PluginLoadingContext) -> Unit {

    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val profession = VillagerProfession.f_35595_
        val buy = BuiltinShops.DEFAULT_BUY
        val sell = BuiltinShops.DEFAULT_SELL
        val builder = EntityShops.Builder().apply {
            // Each item goes to offset plus its index in armorItems, so a kit with n armor items
            // fills offset through offset + n - 1.
            fun stockItems(kit: GemItemKit, offset: Int, amount: Int) {
                kit.armorItems.withIndex().forEach { (index, item) ->
                    stock(item, index + offset, amount)
                }
            }

            // The offsets step by nine, giving each kit nine positions. For example, jade's item
            // at index 2 lands at 11. The amount falls by tier: 10, 5, 1.
            stockItems(ItemLibrary.gem.opal, 0, 10)
            stockItems(ItemLibrary.gem.jade, 9, 5)
            stockItems(ItemLibrary.gem.topaz, 18, 1)

            script(SpecifiedItems(

                buildList {
                    ItemLibrary.gem.forEach { gem ->
                        addAll(gem.armorItems)
                        add(gem.uncut)
                        add(gem.gem)
                        add(gem.gemscale)
                    }
                }.toIndexedList()

            ))
        }
        builtin.set("mason", builder.getShop(buy, sell, EntityType.f_20492_, profession, null))
    }
}
