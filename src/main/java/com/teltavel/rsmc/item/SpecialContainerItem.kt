package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/** An item kept when a recipe uses it (a tool): it wears by one use instead of being consumed. */
interface SpecialContainerItem {
    fun useContainerItem(stack: ItemStack) {
        if (!stack.m_41763_()) return
        stack.m_41721_(stack.m_41773_() + 1)
        if (stack.m_41773_() >= stack.m_41776_()) stack.m_41764_(0)
    }
}
