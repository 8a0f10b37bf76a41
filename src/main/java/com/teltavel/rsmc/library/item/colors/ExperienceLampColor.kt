package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.skill
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Experience lamps: the gold lamp, its light in the colour of the skill it is for (white when it is for any skill). */
object ExperienceLampColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> Colors.Metal.gold
        1 -> stack.skill?.colors?.first ?: 0xFFFFFF
        else -> 0xFFFFFF
    }
}
