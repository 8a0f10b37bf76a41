/*
 * Resolves the set named by a stack's "setName" tag through ItemSets, giving null when the stack
 * has no tag.
 */
@file:JvmName("ItemItemSetKt")

package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.plugin.sets.ItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import net.minecraft.world.item.ItemStack

private const val SET_NAME = "setName"

internal fun ItemStack.getItemSet(): ItemSet? {
    return m_41783_()?.m_128461_(SET_NAME)?.let { ItemSets[it] }
}
