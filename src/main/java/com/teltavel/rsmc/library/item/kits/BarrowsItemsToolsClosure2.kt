/*
 * Prefixes a type name with barrows_, so hatchet becomes barrows_hatchet.
 */
package com.teltavel.rsmc.library.item.kits

internal object BarrowsItemsToolsClosure2 : (String) -> String by { type -> "barrows_$type" }
