/*
 * Returns the item's configured maximum stack count when it is a RawMaxStackCount, else the given
 * fallback.
 */
@file:JvmName("MixinItemLogic")

package com.teltavel.rsmc.mixinlogic

import com.teltavel.rsmc.item.data.stackcount.MaxStackCounts
import com.teltavel.rsmc.item.data.stackcount.RawMaxStackCount

import net.minecraft.world.item.Item

fun getStackSizeLimit(item: Item, fallback: Int): Int {
    return (MaxStackCounts[item] as? RawMaxStackCount)?.value ?: fallback
}
