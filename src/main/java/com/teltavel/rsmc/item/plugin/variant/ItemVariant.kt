/*
 * Pairs one item stack with a showInTab flag, and both are decoded from data through CODEC.
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class ItemVariant(private val item: ItemStack, val showInTab : Boolean) : PluginObject{

    /**
     * Callers reach the held stack only through m_41777_, which is called again on every read.
     */
    val itemStack: ItemStack get() = item.m_41777_()

    companion object {
        val CODEC = recordCodec<ItemVariant> {
            // showInTab is optional in the data, and true is given as the value to use when it is
            // absent.
            it.group(
                fieldOfFor(ITEMSTACK_CODEC, ItemVariant::item),
                optionalFor(Codec.BOOL, ItemVariant::showInTab, true)
            ).apply(it, ::ItemVariant)
        }
    }
}
