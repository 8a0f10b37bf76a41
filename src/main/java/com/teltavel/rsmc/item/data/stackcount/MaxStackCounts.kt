/*
 * Item-keyed store of MaxStackCount entries, built with the shared codec and the name list
 * containing "stackCounts".
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import net.minecraft.world.level.ItemLike

object MaxStackCounts : ItemDataManager<MaxStackCount>(MaxStackCount.CODEC, listOf("stackCounts")) {
    /**
     * Lets setup code write item += n, which stores RawMaxStackCount(n) through set under
     * m_5456_().
     */
    operator fun ItemLike.plusAssign(count: Int) = set(m_5456_(), RawMaxStackCount(count))
}
