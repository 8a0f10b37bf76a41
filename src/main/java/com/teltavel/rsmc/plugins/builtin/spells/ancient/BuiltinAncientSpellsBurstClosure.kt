/*
 * Supplies a no-argument function object that returns chaos and death rune stacks, built with
 * counts 4 and 2.
 */
package com.teltavel.rsmc.plugins.builtin.spells.ancient

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BuiltinAncientSpellsBurstClosure : () -> Array<ItemStack> {
    /**
     * Chaos comes first and death second; any code that reads these entries by index depends on
     * this order.
     */
    override fun invoke(): Array<ItemStack> = arrayOf(
        ItemLibrary.rune.chaos.rune.stack(4),
        ItemLibrary.rune.death.rune.stack(2),
    )
}
