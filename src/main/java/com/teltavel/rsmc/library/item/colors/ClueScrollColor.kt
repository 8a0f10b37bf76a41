package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import net.minecraft.world.item.ItemStack

/** Clue scrolls: white paper, the seal in the colour of the scroll's difficulty. */
object ClueScrollColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        if (layer != 1) return 0xFFFFFF
        val difficulty = stack.m_41783_()?.getStringOrNull("difficulty") ?: return 0xFFFFFF
        return ClueDifficulties[difficulty]?.color ?: 0xFFFFFF
    }
}
