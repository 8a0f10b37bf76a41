/*
 * Presents the values of a string-keyed map as a read-only list, with positions following the
 * map's iteration order rather than the key text. Built from a plain list, each element is keyed
 * by its index as text, and the companion builds codecs that accept map, list or single-element
 * input.
 */
package com.teltavel.rsmc.util

import com.mojang.serialization.Codec
import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.codec
import java.util.NoSuchElementException

// Changes the key names to indices and makes read only
class IndexedList<T>(private val map: Map<String, T>): List<T> {

    /**
     * For example, listOf("a", "b") becomes {"0": "a", "1": "b"}.
     */
    constructor(list: List<T>) : this(list.withIndex().associate { it.index.toString() to it.value })

    override val size get() = map.size

    override fun contains(element: T) = map.values.contains(element)

    override fun containsAll(elements: Collection<T>) = map.values.containsAll(elements)

    /**
     * elementAtOrNull walks the values, so lookup is linear, and a null stored at a valid index
     * throws just like an out-of-range index.
     */
    override fun get(index: Int) = map.values.elementAtOrNull(index) ?: throw NoSuchElementException("no element at index $index")

    override fun indexOf(element: T) = map.values.indexOf(element)

    override fun lastIndexOf(element: T) = map.values.lastIndexOf(element)

    override fun isEmpty() = map.isEmpty()

    override fun iterator() = map.values.iterator()

    /**
     * Each call copies the values into a new list, so iterators and sublists are snapshots.
     */
    override fun listIterator() = map.values.toList().listIterator()

    override fun listIterator(index: Int) = map.values.toList().listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int) = map.values.toList().subList(fromIndex, toIndex)

    companion object {

        // One shared instance is returned by empty() for every element type.
        private val empty = IndexedList<Any>(mapOf())

        @Suppress("unchecked_cast")
        fun <T> empty() = empty as IndexedList<T>

        // Map keys are kept as given, so any string keys are accepted.
        private fun <T> mapCodec(codec: Codec<T>) =
            Codec.unboundedMap(Codec.STRING, codec).xmap(::IndexedList, IndexedList<T>::map)

        @Suppress("deprecation")
        private fun <T> listCodec(codec: Codec<T>): Codec<IndexedList<T>> =
            codec(codec.listOf().map(::IndexedList))

        @Suppress("deprecation")
        private fun <T> singleCodec(codec: Codec<T>): Codec<IndexedList<T>> =
            codec(codec.map { IndexedList(listOf(it)) })

        fun <T> codec(elementCodec: Codec<T>): Codec<IndexedList<T>> =
            mapCodec(elementCodec).alternativeCodec(listCodec(elementCodec).alternativeCodec(singleCodec(elementCodec)))

    }

}
