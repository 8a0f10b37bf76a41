package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Crossbows: the wooden stock, the metal limbs (or their paint), then the trim; the string stays white. */
class CrossbowColor(private val color: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> Colors.Wood.oak.first
        1 -> stack.paintOr(color)
        2 -> stack.trimOr(color)
        else -> 0xFFFFFF
    }
}
