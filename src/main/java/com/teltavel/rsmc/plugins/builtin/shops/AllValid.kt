package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

/**
 * Very simple ShopScript that allows all items to be sold and bought.
 */
class AllValid : ShopScript {
    override fun isItemValid(item: ItemStack): Boolean {
        return true
    }
}
