/*
 * Wraps a RuneItemKit, and each invoke returns a one-element ItemStack array from that kit's rune,
 * so one class serves any kit.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.item.ItemStack

class BuiltinStandardSpellsSpellTypeClosure(private val kit: RuneItemKit) : () -> Array<ItemStack> {
	override fun invoke(): Array<ItemStack> {
		return arrayOf(kit.rune.stack())
	}
}
