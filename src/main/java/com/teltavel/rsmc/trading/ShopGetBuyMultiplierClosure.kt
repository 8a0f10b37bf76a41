package com.teltavel.rsmc.trading

import net.minecraft.world.item.ItemStack

// The buy multiplier a shop script gives an item, if any
internal object ShopGetBuyMultiplierClosure : (ShopScript, ItemStack) -> Double? {
    override fun invoke(script: ShopScript, stack: ItemStack): Double? = script.getBuyMultiplier(stack)
}
