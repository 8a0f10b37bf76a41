/*
 * Models a trader's shop that decides which item stacks it deals in and what it pays or charges
 * for them. A price comes from the matching stocked entry when that entry supplies one. Otherwise
 * it is the stack's value scaled by a multiplier, which scripts may override, tried in list order,
 * before the shop's default applies.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.listOrIntMap
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.builtin.shops.BuiltinShops
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class Shop(
    val stockedItems: Map<Int, StockedItem>,
    val key: TraderKey,
    private val buyMultiplier: Double,
    private val sellMultiplier: Double,
    private val scripts: IndexedList<ShopScript>,
) : PluginObject {

    val name get() = EntityShops.keyFor(this)

    /**
     * A stack counts if a stocked entry has the same item type, ignoring count and other stack
     * data, or if any script accepts it.
     */
    fun isItemValid(stack: ItemStack) =
        stocksItem(stack) || willBuyItem(stack)

    private fun stocksItem(stack: ItemStack) =
        stockedItems.values.any { it.stack.item == stack.item }

    private fun willBuyItem(stack: ItemStack) =
        scripts.any { it.isItemValid(stack) }

    fun getBuyPrice(stack: ItemStack) =
        getPrice(stack, ShopGetBuyPriceClosure, ShopGetBuyPriceClosure2(this))

    fun getSellPrice(stack: ItemStack) =
        getPrice(stack, ShopGetSellPriceClosure, ShopGetSellPriceClosure2(this))

    /**
     * Only the first stocked entry with a matching item type is consulted. If it yields null, or
     * none matches, the price is value times multiplier, truncated toward zero. For example, value
     * 10 at 0.45 gives 4, but value 1 at 0.5 gives 0, which becomes null.
     */
    private fun getPrice(
        stack: ItemStack,
        fromStock: StockedItem.() -> Int?,
        multiplier: (stack: ItemStack) -> Double,
    ): Int? =
        stockedItems.values.firstOrNull { it.stack.item == stack.item }?.fromStock()
            ?: (stack.value * multiplier(stack)).toInt().takeIf { it > 0 }

    internal fun getBuyMultiplier(stack: ItemStack) = getMultiplier(stack, ShopGetBuyMultiplierClosure) ?: buyMultiplier

    internal fun getSellMultiplier(stack: ItemStack) = getMultiplier(stack, ShopGetSellMultiplierClosure) ?: sellMultiplier

    /**
     * The first non-null answer wins, so earlier scripts shadow later ones. If every script
     * answers null, callers use the shop's own multiplier.
     */
    private fun getMultiplier(stack: ItemStack, get: ShopScript.(stack: ItemStack) -> Double?) =
        scripts.firstNotNullOfOrNull { script -> script.get(stack) }

    companion object {

        val CODEC: Codec<Shop> = lazyCodec {
            recordCodec { instance ->
                instance.group(
                    StockedItem.CODEC.listOrIntMap().optionalFor(Shop::stockedItems, mapOf()),
                    TraderKey.CODEC.fieldOfFor(Shop::key),
                    Codec.DOUBLE.nullableFor(Shop::buyMultiplier),
                    Codec.DOUBLE.nullableFor(Shop::sellMultiplier),
                    BaseScript.listCodec<ShopScript>().orEmptyFor(Shop::scripts)
                ).apply(instance) { stockedItems, key, buyMultiplier, sellMultiplier, scripts ->
                    Shop(
                        stockedItems,
                        key,
                        buyMultiplier.getOrNull() ?: BuiltinShops.DEFAULT_BUY,
                        sellMultiplier.getOrNull() ?: BuiltinShops.DEFAULT_SELL,
                        scripts
                    )
                }
            }
        }
    }
}
