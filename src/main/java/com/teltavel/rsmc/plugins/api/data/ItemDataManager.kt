/*
 * Keys plugin objects by an item's registry name, so get and set can take the Item itself.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.Item

abstract class ItemDataManager<V : PluginObject>(
    codec: Codec<V>,
    aliases: List<String> = listOf(),
) : KeyedDataManager<Item, V>(codec, aliases, { "${it.registryName}" })
