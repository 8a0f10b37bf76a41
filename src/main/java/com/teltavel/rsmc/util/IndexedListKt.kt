/*
 * Top-level shortcuts that create an IndexedList: empty, wrapping an existing list, or from the
 * given elements.
 */
package com.teltavel.rsmc.util

fun <T> emptyIndexedList() = IndexedList.empty<T>()

fun <T> List<T>.toIndexedList() = IndexedList(this)

fun <T> indexedListOf(vararg elements: T) = IndexedList(listOf(*elements))
