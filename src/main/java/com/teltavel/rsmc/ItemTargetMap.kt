/*
 * Keyed storage used as a property delegate: the receiver object is the key, assigning null
 * removes its entry, and iteration walks a copied list of pairs.
 */
package com.teltavel.rsmc

import kotlin.reflect.KProperty

class ItemTargetMap<K, V> : Iterable<Pair<K, V>> {
    private val map = hashMapOf<K, V>()

    operator fun getValue(ref: K, property: KProperty<*>): V? = map[ref]

    operator fun setValue(ref: K, property: KProperty<*>, value: V?) {
        map.setOrRemove(ref, value)
    }

    fun contains(key: K) = map.containsKey(key)

    override fun iterator() = map.toList().iterator()
}
