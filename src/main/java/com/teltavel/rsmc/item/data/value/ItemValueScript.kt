/*
 * Describes script hooks giving an item stack's value and whether to show it, defaulting to 0 and
 * true; Wrapped forwards both hooks to an invocable script by name.
 */
package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.getPolyInt
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.item.ItemStack

interface ItemValueScript : BaseScript {
    fun getValue(stack: ItemStack): Int = 0

    fun showValue(stack: ItemStack): Boolean = true

    class Wrapped(override val script: InvocableScript) : ItemValueScript, WrappedScript {
        override fun getValue(stack: ItemStack) =
            call("getValue", stack)?.getPolyInt() ?: super.getValue(stack)

        override fun showValue(stack: ItemStack) =
            call("showValue", stack)?.getPolyBoolean() ?: super.showValue(stack)

        /**
         * Passes the stack under the name "stack"; a null result sends callers to the interface
         * defaults.
         */
        private fun call(name: String, stack: ItemStack) =
            script.invokeWithList(name) { listOf("stack" to stack) }
    }
}
