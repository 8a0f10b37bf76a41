package com.teltavel.rsmc.container.inventory

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

private const val KEY_ITEMS = "Items"
private const val KEY_SLOT = "Slot"

operator fun Container.get(slot: Int): ItemStack = getItem(slot)

operator fun Container.set(slot: Int, stack: ItemStack) = setItem(slot, stack)

/** Takes [amount] off the stack in [slot]; a slot left empty is cleared. */
fun Container.decrCount(slot: Int, amount: Int) {
    val stack = getItem(slot)
    if (stack.isEmpty || amount <= 0) return
    stack.shrink(amount)
    if (stack.isEmpty) setItem(slot, ItemStack.EMPTY) else setChanged()
}

/** Saves the stacks of the container under "Items", each with its slot. */
fun Container.write(nbt: CompoundTag) {
    val list = ListTag()
    for (slot in 0 until containerSize) {
        val stack = getItem(slot)
        if (stack.isEmpty) continue
        list.add(stack.save(CompoundTag()).also { it.putByte(KEY_SLOT, slot.toByte()) })
    }
    nbt.put(KEY_ITEMS, list)
}

/** Replaces the stacks of the container by the ones [write] saved. */
fun Container.read(nbt: CompoundTag) {
    clearContent()
    val list = nbt.getList(KEY_ITEMS, 10)
    for (i in 0 until list.size) {
        val tag = list.getCompound(i)
        val slot = tag.getByte(KEY_SLOT).toInt() and 255
        if (slot < containerSize) setItem(slot, ItemStack.of(tag))
    }
}

/** A copy of the tag without the keys [tags]. */
fun CompoundTag.withoutTags(tags: Array<String>): CompoundTag = copy().also { copy -> tags.forEach { copy.remove(it) } }

/**
 * Adds the 36 slots of a player's inventory, in its order (hotbar first), with the three rows of the
 * inventory from [x], [y] and the hotbar below them; [createSlot] makes each slot from its index and position.
 */
fun addPlayerSlots(x: Int, y: Int, addSlot: (Slot) -> Slot, createSlot: (Int, Int, Int) -> Slot) {
    for (index in 0 until Inventory.INVENTORY_SIZE) {
        val row = index / 9
        val slotY = if (row == 0) y + 58 else y + (row - 1) * 18
        addSlot(createSlot(index, x + index % 9 * 18, slotY))
    }
}

fun addPlayerSlots(inventory: Inventory, x: Int, y: Int, addSlot: (Slot) -> Slot) =
    addPlayerSlots(x, y, addSlot) { index, slotX, slotY -> Slot(inventory, index, slotX, slotY) }
