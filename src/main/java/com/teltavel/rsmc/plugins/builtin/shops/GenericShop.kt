/*
 * Shop script whose item check always returns true, so any stack is accepted.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

class GenericShop : ShopScript {
    override fun isItemValid(item: ItemStack): Boolean {
        return true
    }
}
