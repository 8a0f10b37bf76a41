/*
 * Registers the built-in villager shops and the default buy and sell multipliers they use.
 * bindSharedProperties seeds both defaults into the shared properties, and setup then registers
 * one shop group per call through EntityShops.builtin. Most groups are handed over as prebuilt
 * closure objects. Farming and fish are built inline with EntityShops.Builder: they stock items at
 * fixed indexes, attach a SpecifiedItems script over an indexed item list, and store the shop
 * under a name.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.recursiveSet
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

class BuiltinShops : BuiltinPlugin {

    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        properties.apply {
            // The keys must match the ones the companion getters read, and the values equal those
            // getters' fallbacks, so prices are the same whether or not the property is present.
            recursiveSet(DEFAULT_BUY_KEY, 1.5)
            recursiveSet(DEFAULT_SELL_KEY, 0.2)
        }
    }

    override fun setup() {
        general()
        farming()
        fish()
        food()
        tools()
        fletcher()
        leatherArmor()
        magic()
        gemscaleArmor()
        weapons()
        metalArmor()
    }

    private fun general() {
        EntityShops.builtin(BuiltinShopsGeneralClosure)
    }

    private fun farming() {
        EntityShops.builtin {
            val profession = VillagerProfession.f_35590_
            // Read through the companion getters, so these values come from the shared properties
            // at the time this block runs, not when the class was built.
            val buy = DEFAULT_BUY
            val sell = DEFAULT_SELL
            val pShop = EntityShops.Builder().apply {
                // Each seed group starts at a multiple of nine: crops at 0, herbs at 9, berries at
                // 18, wood at 27 and fruit at 36.
                stock(ItemLibrary.crop.onion.seed, 0, 1000)
                stock(ItemLibrary.crop.flax.seed, 1, 100)
                stock(ItemLibrary.crop.cabbage.seed, 2, 10)
                stock(ItemLibrary.crop.tomato.seed, 3, 1)

                stock(ItemLibrary.herb.guam.seed, 9, 10)
                stock(ItemLibrary.herb.marrentill.seed, 10, 5)
                stock(ItemLibrary.herb.tarromin.seed, 11, 1)

                stock(ItemLibrary.berry.redberry.seed, 18, 10)
                stock(ItemLibrary.berry.cadavaberry.seed, 19, 5)
                stock(ItemLibrary.berry.dwellberry.seed, 20, 1)

                stock(ItemLibrary.wood.common.seed, 27, 5)
                stock(ItemLibrary.wood.oak.seed, 28, 1)

                stock(ItemLibrary.fruit.apple.seed, 36, 5)
                stock(ItemLibrary.fruit.banana.seed, 37, 1)

                // The list is flattened in the order crop, herb, berry, wood, fruit. The cast
                // throws if any entry in these libraries is not a SeedProvider.
                val items = listOf(ItemLibrary.crop, ItemLibrary.herb, ItemLibrary.berry, ItemLibrary.wood, ItemLibrary.fruit).flatMap {
                    it.map { i ->
                        (i as SeedProvider).seed
                    }
                }.toIndexedList()

                script(SpecifiedItems(items))

            }
            set("farmer", pShop.getShop(buy, sell, EntityType.f_20492_, profession, null))
        }
    }

    private fun fish() {
        EntityShops.builtin {
            val profession = VillagerProfession.f_35591_
            val buy = DEFAULT_BUY
            val sell = DEFAULT_SELL

            val pShop = EntityShops.Builder().apply {
                // Tools take indexes from 0 in list order with ten of each. The fish begin at 9,
                // so the tools stay clear of them only while there are at most nine.
                ItemLibrary.fishingTools.withIndex().forEach {
                    stock(it.value, it.index, 10)
                }
                stock(ItemLibrary.fish.shrimp.raw, 9, 50)
                stock(ItemLibrary.fish.crayfish.raw, 10, 50)
                stock(ItemLibrary.fish.sardine.raw, 11, 25)
                stock(ItemLibrary.fish.herring.raw, 12, 10)
                stock(ItemLibrary.fish.anchovies.raw, 13, 5)
                stock(ItemLibrary.fish.mackerel.raw, 14, 1)
                // The script list holds the tools first, then the raw form of every fish in the
                // library, not just the six stocked above.
                script(SpecifiedItems((ItemLibrary.fishingTools + ItemLibrary.fish.map { it.raw }).toIndexedList()))
            }

            set("fisherman", pShop.getShop(buy, sell, EntityType.f_20492_, profession, null))
        }
    }

    private fun tools() {
        EntityShops.builtin(BuiltinShopsToolsClosure)
    }

    private fun fletcher() {
        EntityShops.builtin(BuiltinShopsFletcherClosure)
    }

    private fun leatherArmor() {
        EntityShops.builtin(BuiltinShopsLeatherArmorClosure)
    }

    private fun magic() {
        EntityShops.builtin(BuiltinShopsMagicClosure)
    }

    private fun gemscaleArmor() {
        EntityShops.builtin(BuiltinShopsGemscaleArmorClosure)
    }

    private fun weapons() {
        EntityShops.builtin(BuiltinShopsWeaponsClosure)
    }

    private fun metalArmor() {
        EntityShops.builtin(BuiltinShopsMetalArmorClosure)
    }

    private fun food() {
        EntityShops.builtin(BuiltinShopsFoodClosure)
    }

    companion object {

        private const val DEFAULT_BUY_KEY = "shops.default.buy"
        private const val DEFAULT_SELL_KEY = "shops.default.sell"

        /**
         * Each access reads the shared property again and falls back to 1.5 when getDouble returns
         * null. DEFAULT_SELL does the same with 0.2.
         */
        val DEFAULT_BUY: Double get() = RSMCPlugins.getDouble(DEFAULT_BUY_KEY) ?: 1.5
        val DEFAULT_SELL: Double get() = RSMCPlugins.getDouble(DEFAULT_SELL_KEY) ?: 0.2
    }
}
