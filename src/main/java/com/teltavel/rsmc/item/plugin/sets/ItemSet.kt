/*
 * Describes an item set as plain data, decoded through CODEC: a display name, two integer colours
 * and an indexed list of item stacks.
 */
package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

class ItemSet(val displayName: Component, val baseColor: Int, val trimColor: Int, val items: IndexedList<ItemStack>) : PluginObject {

    /**
     * This value is not stored; each read asks ItemSets for this instance's key.
     */
    val name get() = ItemSets.keyFor(this)

    companion object {
        val CODEC = recordCodec<ItemSet> {
            // The fields are grouped in the constructor's parameter order because apply passes the
            // decoded values to ::ItemSet by position.
            it.group(
                componentOrEmptyFor(ItemSet::displayName),
                fieldOfFor(Codec.INT, ItemSet::baseColor),
                fieldOfFor(Codec.INT, ItemSet::trimColor),
                fieldOfFor(ITEMSTACK_CODEC.indexedList(), ItemSet::items)
            ).apply(it, ::ItemSet)
        }
    }
}
