/*
 * Tints items by the set read from their stack, so the colours follow the stack's data rather than
 * the item type.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getItemSet
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Item sets: the set's base colour, then its trim colour. */
object ItemSetColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // A stack with no set draws every layer in white, which leaves it untinted.
        val set = stack.getItemSet() ?: return 0xFFFFFF
        return when (layer) {
            0 -> set.baseColor
            1 -> set.trimColor
            else -> 0xFFFFFF
        }
    }
}
