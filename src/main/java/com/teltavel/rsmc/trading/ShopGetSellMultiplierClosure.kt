package com.teltavel.rsmc.trading

import net.minecraft.world.item.ItemStack

// The sell multiplier a shop script gives an item, if any
internal object ShopGetSellMultiplierClosure : (ShopScript, ItemStack) -> Double? {
    override fun invoke(script: ShopScript, stack: ItemStack): Double? = script.getSellMultiplier(stack)
}
