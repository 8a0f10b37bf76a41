package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.Tints
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Banknotes: the paper stays white, the drawing of the noted item takes that item's own colours. */
object BanknoteColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        if (layer == 0) return 0xFFFFFF
        val held = ItemBanknote.getHeldItem(stack)
        if (held.m_41619_()) return 0xFFFFFF
        return Tints.items[held.m_41720_()]?.getColor(held, layer - 1) ?: 0xFFFFFF
    }
}
