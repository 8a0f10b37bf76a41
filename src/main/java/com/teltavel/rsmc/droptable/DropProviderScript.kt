/*
 * Lets a script supply item stacks for a drop table through its getDrops function, decoded with
 * the item stack codec.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.polyDecode
import net.minecraft.world.item.ItemStack

interface DropProviderScript : BaseScript {
    fun getDrops(context: DropTableContext): List<ItemStack> = emptyList()

    class Wrapped(override val script: InvocableScript) : DropProviderScript, WrappedScript {
        override fun getDrops(context: DropTableContext): List<ItemStack> {
            // When the script call or the decoding gives null, the interface default runs and
            // returns an empty list.
            return script.invokeWithList("getDrops") { context.makeArgs() }?.let {
                // Decoded stacks for which m_41619_ returns true are filtered out.
                polyDecode(it, ITEMSTACK_CODEC.listOf())?.filterNot { item -> item.m_41619_() }
            } ?: super.getDrops(context)
        }
    }
}
