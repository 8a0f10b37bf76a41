/*
 * Defines per-shop script hooks whose defaults reject every item and offer no multiplier. Wrapped
 * forwards each hook to the InvocableScript function of the same name, passing the stack as "item"
 * and converting the result.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.plugins.api.script.polyBoolean
import com.teltavel.rsmc.plugins.api.script.polyDouble
import net.minecraft.world.item.ItemStack

interface ShopScript : BaseScript {

    fun isItemValid(item: ItemStack): Boolean = false
    fun getBuyMultiplier(item: ItemStack): Double? = null
    fun getSellMultiplier(item: ItemStack): Double? = null

    class Wrapped(override val script: InvocableScript) : ShopScript, WrappedScript {

        /**
         * If the script returns null, the default applies, so the item is rejected.
         */
        override fun isItemValid(item: ItemStack) =
            call("isItemValid", item)?.polyBoolean ?: super.isItemValid(item)

        override fun getBuyMultiplier(item: ItemStack) =
            getMultiplier("Buy", item)

        override fun getSellMultiplier(item: ItemStack) =
            getMultiplier("Sell", item)

        /**
         * The name becomes getBuyMultiplier or getSellMultiplier. A null result lets Shop move on
         * to the next script.
         */
        private fun getMultiplier(name: String, item: ItemStack): Double? =
            call("get${name}Multiplier", item)?.polyDouble

        private fun call(function: String, item: ItemStack) =
            invokeWithList(script, function) {
                listOf("item" to item)
            }
    }
}
