/*
 * Wraps an ItemStack so scripts can read and change it through plain properties, each read or
 * written straight through to the wrapped stack. The string constructors look the id up with
 * getItem and fall back to an empty stack when it is unknown. The NBT constructor rebuilds the
 * stack from a saved tag. Tags and enchantments are given as resource-location strings, and
 * malformed or unregistered ids are ignored rather than thrown.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toRlOrNull
import net.minecraft.tags.ItemTags
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.registries.ForgeRegistries

class ItemWrapper(val stack: ItemStack) {
    /**
     * An unknown id gives an empty stack.
     */
    constructor(id: String) : this(getItemStack(id, 1))
    constructor(id: String, count: Int) : this(getItemStack(id, count))
    constructor(tag: NBTWrapper) : this(ItemStack.of(tag.nbt))

    val item get() = stack.item

    val itemId get() = item.registryName.toString()
    var damage: Int
        get() = stack.damageValue
        set(v) {
            stack.damageValue = v
        }

    var count: Int
        get() = stack.count
        set(cnt) {
            stack.count = cnt
        }

    var value: Int
        get() = stack.value
        set(value) {
            stack.value = value
        }

    val maxDamage get() = stack.maxDamage
    val maxStackSize get() = stack.maxStackSize
    val isDamageable get() = stack.isDamageableItem
    val isEnchantable get() = stack.isEnchantable
    val isEmpty get() = stack.isEmpty
    var displayName: String
        get() = stack.hoverName.string
        set(v) {
            stack.setHoverName(text(v))
        }
    /**
     * Each read makes a new NBTWrapper over the live tag; setting null removes the tag.
     */
    var tagCompound: NBTWrapper?
        get() = stack.tag?.let { NBTWrapper(it) }
        set(nbt) {
            stack.tag = nbt?.nbt
        }

    /**
     * An id that cannot be parsed gives false.
     */
    fun containsTag(tag: String): Boolean = tag.toRlOrNull()?.let { stack.`is`(ItemTags.create(it)) } ?: false

    /**
     * Returns quietly if the id is malformed or names no registered enchantment.
     */
    fun addEnchantment(id: String, level: Int) {
        val rl = id.toRlOrNull() ?: return
        val e: Enchantment = ForgeRegistries.ENCHANTMENTS.getValue(rl) ?: return
        stack.enchant(e, level)
    }

    companion object {
        private fun getItemStack(id: String, amt: Int): ItemStack {
            val item = getItem(id) ?: return ItemStack.EMPTY
            return item.stack(amt)
        }
        /**
         * Wraps ItemStack.EMPTY itself.
         */
        val EMPTY = ItemWrapper(ItemStack.EMPTY)
    }
}
