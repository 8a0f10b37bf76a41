package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Claws: the untinted grip, the metal blades (or their paint), then the trim. */
class ClawColor(private val color: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        1 -> stack.paintOr(color)
        2 -> stack.trimOr(color)
        else -> 0xFFFFFF
    }
}
