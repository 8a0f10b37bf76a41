package com.teltavel.rsmc.item.data.value

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A value mapping: an item's value worked out from other values
 * (an item's, a number, stacks, and sums, products and quotients of them).
 * [dependencies] are the items whose values must be known first.
 */
sealed class VMI {
    abstract val value: Double
    abstract val dependencies: Set<Item>

    class I(val item: Item) : VMI() {
        override val value get() = ItemValues.getStackData(ItemStack(item)).toDouble()
        override val dependencies get() = setOf(item)
    }

    class Num(val number: Number) : VMI() {
        override val value get() = number.toDouble()
        override val dependencies get() = emptySet<Item>()
    }

    class Stacks(val stacks: List<ItemStack>) : VMI() {
        override val value get() = stacks.sumOf { ItemValues.getStackData(it).toDouble() * it.m_41613_() }
        override val dependencies get() = stacks.map { it.m_41720_() }.toSet()
    }

    class Plus(val a: VMI, val b: VMI) : VMI() {
        override val value get() = a.value + b.value
        override val dependencies get() = a.dependencies + b.dependencies
    }

    class Times(val a: VMI, val b: VMI) : VMI() {
        override val value get() = a.value * b.value
        override val dependencies get() = a.dependencies + b.dependencies
    }

    class Div(val a: VMI, val b: VMI) : VMI() {
        override val value get() = b.value.let { if (it == 0.0) 0.0 else a.value / it }
        override val dependencies get() = a.dependencies + b.dependencies
    }
}
