package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.SimpleContainer
import net.minecraft.world.item.ItemStack

/**
 * The goods of a trader running the shop [shopName]: the stocked items, filled to their default stock, and what
 * players sold it. Each stock moves one item back toward its default every restock time; sold goods wear off alike.
 */
class InventoryShop(val shopName: String) : SimpleContainer(SIZE) {
    val shop: Shop? get() = EntityShops[shopName]

    private val elapsed = LongArray(SIZE)
    private var lastUpdate = -1L

    init {
        shop?.stockedItems?.forEach { (slot, stocked) ->
            if (slot in 0 until SIZE) setItem(slot, stocked.stack.copy().also { it.count = stocked.defaultStock })
        }
    }

    /** Restocks for the game time passed since the last update. */
    fun update(gameTime: Long) {
        val passed = if (lastUpdate < 0) 0L else (gameTime - lastUpdate).coerceAtLeast(0)
        lastUpdate = gameTime
        if (passed == 0L) return
        val stocked = shop?.stockedItems ?: emptyMap()
        for (slot in 0 until SIZE) {
            val item = stocked[slot]
            val current = getItem(slot)
            val target = item?.defaultStock ?: 0
            if (current.count == target && (item == null || !current.isEmpty)) {
                elapsed[slot] = 0
                continue
            }
            elapsed[slot] += passed
            val time = (item?.restockTime ?: DEFAULT_RESTOCK).coerceAtLeast(1).toLong()
            val steps = (elapsed[slot] / time).toInt()
            if (steps == 0) continue
            elapsed[slot] %= time
            when {
                current.isEmpty && item != null -> setItem(slot, item.stack.copy().also { it.count = minOf(steps, target) })
                current.count < target -> current.grow(minOf(steps, target - current.count))
                else -> decrCount(slot, minOf(steps, current.count - target))
            }
        }
        setChanged()
    }

    /** The slot that takes [stack] sold to the shop: one holding the same goods, else a free slot no stock needs. */
    fun findSlotFor(stack: ItemStack): Int? {
        val stocked = shop?.stockedItems ?: emptyMap()
        return (0 until SIZE).firstOrNull { !getItem(it).isEmpty && ItemStack.isSameItemSameTags(getItem(it), stack) }
            ?: (0 until SIZE).firstOrNull { getItem(it).isEmpty && it !in stocked }
    }

    companion object {
        const val SIZE = 45
        private const val DEFAULT_RESTOCK = 1200
    }
}
