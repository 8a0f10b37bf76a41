/*
 * Supplies no item: every invocation returns null.
 */
package com.teltavel.rsmc.library.item.kits

import net.minecraft.world.item.Item

internal object BarrowsItemsToolsClosure : () -> Item? by { null }
