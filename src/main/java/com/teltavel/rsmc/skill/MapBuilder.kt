package com.teltavel.rsmc.skill

/**
 * Builds a map in a DSL: `KEY += value`; entries with a null key are left out.
 */
class MapBuilder<K, V> {
    private val map = LinkedHashMap<K, V>()

    operator fun K?.plusAssign(value: V) {
        if (this != null) map[this] = value
    }

    @JvmName("put")
    fun plusAssign(key: K?, value: V) = key.plusAssign(value)

    operator fun invoke(build: MapBuilder<K, V>.() -> Unit) = build()

    fun get(): Map<K, V> = LinkedHashMap(map)
}
