/*
 * Converts a provider's spirit count into a resource-spirit drop range.
 */
@file:JvmName("ResourceSpiritProviderKt")

package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Example: spiritsRequired 2 and min 3 give a drop of 6 to 6.
 */
fun ResourceSpiritProvider.getSpirits(min: Int = 1, max: Int = min): Drop = ItemLibrary.resourceSpirit.drops(min * spiritsRequired, max * spiritsRequired)
