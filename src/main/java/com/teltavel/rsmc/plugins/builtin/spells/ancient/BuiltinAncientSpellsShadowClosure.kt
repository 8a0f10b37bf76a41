/*
 * Supplies an array holding an air rune stack followed by a soul rune stack.
 */
package com.teltavel.rsmc.plugins.builtin.spells.ancient

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BuiltinAncientSpellsShadowClosure : () -> Array<ItemStack> {
    /**
     * The array is built anew on every call.
     */
    override fun invoke(): Array<ItemStack> = arrayOf(
        ItemLibrary.rune.air.rune.stack(),
        ItemLibrary.rune.soul.rune.stack(),
    )
}
