package com.teltavel.rsmc.trading

import net.minecraft.world.item.ItemStack

// Items the shop doesn't stock go at their value times the shop's sell multiplier
internal class ShopGetSellPriceClosure2(private val shop: Shop) : (ItemStack) -> Double {
    override fun invoke(stack: ItemStack): Double = shop.getSellMultiplier(stack)
}
