package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec

/** A data manager whose items belong to game objects (items, blocks, entity types), stored under the key [keyOf] gives. */
abstract class KeyedDataManager<K, V : PluginObject>(
    codec: Codec<V>,
    aliases: List<String> = listOf(),
    private val keyOf: (K) -> String,
) : DataManager<V>(codec, aliases) {
    constructor(codec: Codec<V>, keyOf: (K) -> String) : this(codec, listOf(), keyOf)

    operator fun get(key: K): V? = get(keyOf(key))

    operator fun set(key: K, item: V) = set(keyOf(key), item)
}
