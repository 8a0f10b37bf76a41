/*
 * Counting, checking and consuming items over any InventoryManager, matched by item, by a
 * predicate, or by a stack's item and tags. Every consume goes through one loop. It shrinks
 * matching stacks in place until the count is met and returns the shortfall.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

fun InventoryManager.addItems(items: Iterable<ItemStack>) = items.forEach { addItem(it) }

fun InventoryManager.getCount(predicate: (ItemStack) -> Boolean) = filter { !it.isEmpty && predicate(it) }.sumOf { it.count }

fun InventoryManager.getCount(item: ItemLike) = getCount { it.`is`(item.asItem()) }

fun InventoryManager.getCount(stack: ItemStack) = getCount(matching(stack))

fun InventoryManager.hasItem(count: Int, predicate: (ItemStack) -> Boolean) = getCount(predicate) >= count

fun InventoryManager.hasItem(item: ItemLike, count: Int = 1) = getCount(item) >= count

fun InventoryManager.hasItem(stack: ItemStack, count: Int = stack.count) = getCount(stack) >= count

/**
 * Takes up to [count] matching items out of the inventory. Returns the count that could not be taken.
 */
fun InventoryManager.consumeItem(count: Int, predicate: (ItemStack) -> Boolean) = consume(null, count, predicate)

fun InventoryManager.consumeItem(item: ItemLike, count: Int = 1) = consumeItem(count) { it.`is`(item.asItem()) }

// the given stack itself goes first when it is in the inventory
fun InventoryManager.consumeItem(stack: ItemStack, count: Int = stack.count) = consume(stack, count, matching(stack))

@JvmName("consumeItemFrom")
fun consumeItem(inventory: InventoryManager, stack: ItemStack, count: Int) = inventory.consumeItem(stack, count)

private fun InventoryManager.consume(first: ItemStack?, count: Int, predicate: (ItemStack) -> Boolean): Int {
    var left = count
    // The given stack leads only when that very object is in the inventory. It is then kept out of
    // the rest by identity, so it is never taken from twice.
    val stacks = listOfNotNull(first?.takeIf { any { it === first } }) + filter { it !== first }
    for (stack in stacks) {
        if (left <= 0) break
        if (stack.isEmpty || !predicate(stack)) continue
        // For example, left 10 over stacks of 4 and 16 takes 4 and then 6, returning 0. With only
        // 4 in total, 6 is returned.
        val taken = minOf(left, stack.count)
        stack.shrink(taken)
        left -= taken
    }
    return left
}

private fun matching(stack: ItemStack): (ItemStack) -> Boolean {
    // The copy is made first, so shrinking the given stack during a consume does not change what
    // matches.
    val template = stack.copy()
    return { ItemStack.isSameItemSameTags(it, template) }
}
