/*
 * Holds per-item healing values decoded with HealingValue.CODEC, plus a += shorthand for setting
 * them.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import net.minecraft.world.level.ItemLike

/** How much eating each food heals. */
object Healing : ItemDataManager<HealingValue>(HealingValue.CODEC) {
    /**
     * Inside Healing's scope, `item += amount` calls set, keyed by m_5456_().
     */
    operator fun ItemLike.plusAssign(amount: Float) = set(m_5456_(), HealingValue(amount))
}
