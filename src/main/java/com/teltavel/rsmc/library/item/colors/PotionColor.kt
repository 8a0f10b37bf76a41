package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Potions: the liquid in the potion's mixed colour (water until mixed), the glass untinted. */
object PotionColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int =
        if (layer == 0) stack.getColor("color") ?: Colors.Liquid.water else 0xFFFFFF
}
