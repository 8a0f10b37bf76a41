/*
 * Wraps a single item stack inside a banknote and unwraps it again. tryNote builds a note from
 * ItemLibrary.banknote, handing the source stack to ItemBanknoteCompanionTryNoteClosure.
 * getHeldItem reads the wrapped stack back from the note's "Item" compound, and tryUnnote relies
 * on it. The tooltip lists the wrapped item's own lines under the note's.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.text
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level

class ItemBanknote(properties: Properties) : Item(properties) {
    companion object {
        /**
         * count defaults to the source stack's m_41613_ value, so a note made without an explicit
         * count carries the same number as the original.
         */
        fun tryNote(stack: ItemStack, count: Int = stack.m_41613_()): ItemStack {
            // Items that stack beyond 64 are left as they are
            return if (stack.m_41741_() > 64) {
                stack
            } else {
                ItemLibrary.banknote.stack(count, ItemBanknoteCompanionTryNoteClosure(stack))
            }
        }

        fun tryUnnote(stack: ItemStack): ItemStack {
            return if (stack.m_41720_() == ItemLibrary.banknote) {
                // The stored item is rebuilt fresh from the tag, then given the note's m_41613_
                // value as its count. Non-note stacks go back as an m_41777_ copy.
                getHeldItem(stack).also { it.m_41764_(stack.m_41613_()) }
            } else {
                stack.m_41777_()
            }
        }
        fun getHeldItem(stack: ItemStack): ItemStack {
            // If there is no tag or no "Item" compound, ItemStack.f_41583_ is returned instead of
            // null.
            return stack.m_41783_()?.m_128469_("Item")?.let { ItemStack.m_41712_(it) } ?: ItemStack.f_41583_
        }
    }
    override fun m_7373_(stack: ItemStack, worldIn: Level?, tooltip: MutableList<Component>, flagIn: TooltipFlag) {
        val heldItem = getHeldItem(stack)
        // Stops here when the held item reports m_41619_, so nothing is added to the tooltip.
        if (heldItem.m_41619_()) return
        heldItem.m_41651_(Minecraft.m_91087_().f_91074_, flagIn).forEach {
            // Each wrapped-item line is prefixed with three spaces so it reads as nested under the
            // banknote.
            tooltip.add(text("   ").m_7220_(it))
        }
    }
}
