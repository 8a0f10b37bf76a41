/*
 * Turns the hides held in the caster's off hand into leather as a spell effect. The held item is
 * matched against the library's hide entries, and the tanning recipe is found by the paired
 * leather's registry name. The recipe's requirements are checked before anything changes, and each
 * failing step sends a message and returns false. After that, one count drives adding leather,
 * removing hides and applying the requirements.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player

class TanLeather(private val output: Double) : SpellScript {
	override fun onSpellCast(context: SpellContext): Boolean {
		val player = context.caster as? Player ?: return false

		val offhand = player.offhandItem
		val hideItem = offhand.item
		val hide = ItemLibrary.leather.firstOrNull { it.hide == hideItem } ?: run {
			player.sendRemoteFailure(text("You aren't holding any hides in your off hand."))
			return false
		}

		val recipe = Recipes["${hide.leather.registryName}"] ?: run {
			player.sendRemoteFailure(text("That doesn't appear to be tannable..."))
			return false
		}

		if (!recipe.requirements.checkAndNotify(player)) return false

		val manager = PlayerInventoryManager(player)
		// Fractional output is truncated: with output 5.7 and 3 hides counted, toTan is min(3, 5)
		// = 3.
		val toTan = minOf(manager.getCount(offhand), output.toInt())
		manager.addItems(hide.leather.getStacks(toTan))
		manager.consumeItem(offhand, toTan)
		// Requirements are applied for the same count that was exchanged above, so the cost
		// matches the leather produced.
		recipe.requirements.applyAll(player, toTan)
		return true
	}

	companion object {
		val CODEC: MapCodec<TanLeather> = Codec.DOUBLE.singleValue(::TanLeather, TanLeather::output)
	}
}
