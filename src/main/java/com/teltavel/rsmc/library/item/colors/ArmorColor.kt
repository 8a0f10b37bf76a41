package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Armour pieces: the material colour (or its paint), then the trim and crest layers. */
class ArmorColor(private val color: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> stack.paintOr(color)
        1 -> stack.trimOr(color)
        2 -> stack.crestOr(color)
        else -> 0xFFFFFF
    }
}
