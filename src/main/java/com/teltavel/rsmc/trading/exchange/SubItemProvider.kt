/*
 * Binds one Item to a list of sub-item scripts decoded through CODEC. A single addSubItems call is
 * passed to every script, so each script can append stacks to the caller's list.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.core.NonNullList
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class SubItemProvider(
    val item: Item,
    val scripts: IndexedList<SubItemProviderScript>,
): PluginObject {
    companion object {
        val CODEC: Codec<SubItemProvider> = recordCodec{ it.group(
            ITEM_BY_NAME_CODEC.fieldOfFor(SubItemProvider::item),
            BaseScript.listCodec<SubItemProviderScript>().orEmptyFor(SubItemProvider::scripts),
        ).apply(it, ::SubItemProvider) }
    }

    /**
     * Scripts run in list order on the same list, so a later script sees the stacks that earlier
     * scripts added.
     */
    fun addSubItems(list: NonNullList<ItemStack>) {
        scripts.forEach { it.addSubItems(item, list) }
    }
}
