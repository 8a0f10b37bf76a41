/*
 * Specializes KeyedDataManager for Block keys, taking each key's string from the block's
 * registryName.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.level.block.Block

abstract class BlockDataManager<V: PluginObject>(
    codec: Codec<V>,
    aliases: List<String> = listOf(),
) : KeyedDataManager<Block, V>(codec, aliases, { "${it.registryName}" })
