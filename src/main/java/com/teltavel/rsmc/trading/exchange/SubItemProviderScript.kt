/*
 * Defines the script hook that supplies sub-item stacks for an item. Wrapped adapts an
 * InvocableScript by calling its addSubItems entry and decoding the result into ItemStacks.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.polyDecode
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

interface SubItemProviderScript: BaseScript {
    /**
     * The default does nothing, so the list stays untouched.
     */
    fun addSubItems(item: Item, list: MutableList<ItemStack>) {}

    class Wrapped(override val script: InvocableScript): SubItemProviderScript, WrappedScript {
        override fun addSubItems(item: Item, list: MutableList<ItemStack>) {
            // A null invocation or decode result takes the early return and adds nothing;
            // otherwise every decoded stack is appended.
            list.addAll((script.invokeWithList("addSubItems", SubItemProviderScriptWrappedAddSubItemsClosure(item))?.polyDecode(ITEMSTACK_CODEC.listOf())) ?: return)
        }
    }
}
