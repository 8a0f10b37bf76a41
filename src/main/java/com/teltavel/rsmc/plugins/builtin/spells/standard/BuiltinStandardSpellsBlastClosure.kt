/*
 * Builds, on each call, a new one-element array holding one stack of the library's death rune
 * item.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

object BuiltinStandardSpellsBlastClosure : () -> Array<ItemStack> {
	override fun invoke(): Array<ItemStack> {
		return arrayOf(ItemLibrary.rune.death.rune.stack())
	}
}
