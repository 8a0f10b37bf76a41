package com.teltavel.rsmc.trading

import net.minecraft.world.item.ItemStack

// Items the shop doesn't stock go at their value times the shop's buy multiplier
internal class ShopGetBuyPriceClosure2(private val shop: Shop) : (ItemStack) -> Double {
    override fun invoke(stack: ItemStack): Double = shop.getBuyMultiplier(stack)
}
