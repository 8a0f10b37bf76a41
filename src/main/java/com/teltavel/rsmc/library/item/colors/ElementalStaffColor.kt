package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Elemental staves: the shaft in the colour of its wood, then one layer per rune set in it. */
object ElementalStaffColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // With no kit data, every layer is untinted white.
        val (wood, runes) = ItemElementalStaff.getKits(stack) ?: return 0xFFFFFF
        // Layer 0 is the shaft; layer n takes rune n-1, e.g. layer 2 reads runes[1], and is white
        // past the last rune.
        return if (layer == 0) {
            wood?.colors?.first ?: 0xFFFFFF
        } else {
            runes?.getOrNull(layer - 1)?.color ?: 0xFFFFFF
        }
    }
}
