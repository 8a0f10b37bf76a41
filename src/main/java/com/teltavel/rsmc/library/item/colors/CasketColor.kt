/*
 * Colours a casket item's three layers from colours stored on its stack, and falls back to fixed
 * defaults.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object CasketColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // Layers 0, 1 and 2 read the base, trim and lock keys. A null result falls back to that
        // layer's default, and any other layer returns 0.
        return when(layer) {
            0 -> stack.getColor("base") ?: Colors.Wood.willow.first
            1 -> stack.getColor("trim") ?: Colors.Metal.steel
            2 -> stack.getColor("lock") ?: Colors.Metal.gold
            else -> 0
        }
    }
}
