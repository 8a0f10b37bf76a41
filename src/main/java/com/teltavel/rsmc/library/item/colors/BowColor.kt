package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Bows: the wood (or its paint), then the trim; the string stays white. */
class BowColor(private val color: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> stack.paintOr(color)
        2 -> stack.trimOr(color)
        else -> 0xFFFFFF
    }
}
