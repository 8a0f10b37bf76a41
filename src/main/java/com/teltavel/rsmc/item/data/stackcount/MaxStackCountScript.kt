/*
 * Script hook for a stack's maximum count. It provides a default value and a wrapper that calls
 * the script function getMaxStackCount by name.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyInt
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.item.ItemStack

interface MaxStackCountScript : BaseScript {
    /**
     * Used whenever a script gives no value: Int.MAX_VALUE - 1.
     */
    fun getMaxStackCount(stack: ItemStack): Int = Int.MAX_VALUE - 1

    class Wrapped(override val script: InvocableScript) : MaxStackCountScript, WrappedScript {
        /**
         * Calls the script with "stack" bound to the stack. If invokeWithList or getPolyInt yields
         * null, the result falls back to the interface default.
         */
        override fun getMaxStackCount(stack: ItemStack): Int = script
            .invokeWithList("getMaxStackCount") { listOf("stack" to stack) }
            ?.getPolyInt() ?: super<MaxStackCountScript>.getMaxStackCount(stack)
    }
}
