/*
 * Values a spell tablet as the summed stackValue of the rune items its spell needs, giving zero
 * when there is no spell or no rune list.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.stackValue
import net.minecraft.world.item.ItemStack

class SpellTabletValue : ItemValueScript {
    override fun getValue(stack: ItemStack): Int {
        val spell = ItemSpellTablet.getSpell(stack) ?: return 0
        val runes = spell.runes ?: return 0
        return runes.sumOf { it.item.stackValue }
    }
}
