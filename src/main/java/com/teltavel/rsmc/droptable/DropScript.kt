/*
 * Declares the script hooks a drop table consults: by default every context is valid and use does
 * nothing. Wrapped forwards each hook by name to an InvocableScript, passing arguments built from
 * the context.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripting.ItemWrapper
import net.minecraft.world.item.ItemStack

interface DropScript: BaseScript {
    fun isValid(context: DropTableContext): Boolean = true
    fun onUse(context: DropTableContext, items: List<ItemStack>) {}

    class Wrapped(override val script: InvocableScript): DropScript, WrappedScript {

        /**
         * If the script returns null or no boolean can be read from its result, this falls back to
         * the default of true.
         */
        override fun isValid(context: DropTableContext): Boolean =
            script.invokeWithList("isValid") { context.makeArgs() }?.getPolyBoolean() ?: super.isValid(context)

        override fun onUse(context: DropTableContext, items: List<ItemStack>) {
            // Stacks are wrapped in ItemWrapper and passed under "items"; the script's return
            // value is ignored.
            script.invokeWithList("onUse") { context.makeArgs("items" to items.map { ItemWrapper(it) }) }
        }
    }
}
