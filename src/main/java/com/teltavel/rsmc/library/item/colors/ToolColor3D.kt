package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Tools and weapons: the wooden handle, the metal head (or its paint), then the trim. */
class ToolColor3D(private val wood: Int, private val metal: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> wood
        1 -> stack.paintOr(metal)
        2 -> stack.trimOr(metal)
        else -> 0xFFFFFF
    }
}
