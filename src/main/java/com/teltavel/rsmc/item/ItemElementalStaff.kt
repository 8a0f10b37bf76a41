/*
 * Defines a staff item whose wood and rune kits are stored in its NBT tag as a "wood" string and a
 * "runes" string list; the companion reads these back into library kits. The item uses the kits
 * for its display name, tooltip, durability and rune savings. reduceRunes spends the kits'
 * reductionChance against the runes a cast consumes, and getRuneTextColor shows which runes are
 * fully or partly saved. m_142312_ normalizes the stored rune list.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.spell.ConsumableItemStack
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getOrNull
import com.teltavel.rsmc.util.overwrite
import com.teltavel.rsmc.util.toStringListTag
import com.teltavel.rsmc.util.translate

import net.minecraft.core.NonNullList
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level

class ItemElementalStaff(properties: Properties) : ItemStaffBasic(properties), RuneSaver {

	companion object {

		private const val KEY_WOOD = "wood"
		private const val KEY_RUNES = "runes"

		private fun getRunes(nbt: CompoundTag): List<RuneItemKit>? {

			// Names with no matching rune kit are dropped, so the result can be shorter than the
			// stored list.
			return nbt.getOrNull(NBTTypes.stringList, KEY_RUNES)?.mapNotNull(ItemLibrary.rune::get)
		}

		fun getRunes(stack: ItemStack): List<RuneItemKit>? {
			return getRunes(stack.m_41783_() ?: return null)
		}

		fun getKits(stack: ItemStack): Pair<WoodItemKit?, List<RuneItemKit>?>? {

			val nbt = stack.m_41783_() ?: return null
			// The wood is null when the stored name matches no wood kit; the name then uses the
			// key "staff.rsmc.null".
			val wood = ItemLibrary.wood[nbt.m_128461_(KEY_WOOD)]
			val runes = getRunes(nbt)

			return wood to runes
		}

		fun getLevel(stack: ItemStack) = ItemStaff.getLevel(stack)
	}

	override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {

		if (!m_41389_(group)) return

		for (wood in ItemLibrary.wood) {
			for (rune in ItemLibrary.rune) {

				// One stack is added per wood and rune pair, so 3 woods and 4 runes give 12
				// entries.
				items.add(getItem(wood, rune))
			}
		}
	}

	override fun m_7626_(stack: ItemStack): Component {

		// Stacks without a tag fall back to the plain item name.
		val (wood, runes) = getKits(stack) ?: return super.m_7626_(stack)

		return translate(
			stack.m_41778_(),
			translate("staff.rsmc." + wood?.materialName),
			runes?.let { getRunesName(it) }
		) ?: super.m_7626_(stack)
	}

	private fun getRunesName(runes: List<RuneItemKit>): Component? {

		if (runes.isEmpty()) return null

		// Rune names are joined with underscores, so several runes form one combined translation
		// key.
		return translate("material.rsmc.rune." + runes.joinToString("_", transform = ItemElementalStaffGetRunesNameClosure))
	}

	override fun m_7373_(stack: ItemStack, worldIn: Level?, tooltip: MutableList<Component>, flagIn: TooltipFlag) {

		getRunes(stack)?.forEach {

			// One line per rune; a reductionChance of 0.25 shows as "25%".
			tooltip.add(
				translate(
					"info.staff.free_rune",
					"%.0f".format(it.reductionChance * 100) + "%",
					it.rune.m_41466_()
				)
			)
		}
	}

	override fun getMaxDamage(stack: ItemStack) = stack.staffWood?.maxUses ?: super.getMaxDamage(stack)

	// Counts how many of this many trials satisfy the block.
	private inline fun Int.countIf(block: () -> Boolean) = (0 until this).count { block() }

	override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: List<ConsumableItemStack>) {

		val staffRunes = getRunes(stack) ?: return

		for (kit in staffRunes) {

			// A chance of 1 or more removes every matching stack, so those runes cost nothing.
			if (kit.reductionChance >= 1f) {

				(runes as MutableList).removeIf { it.item.m_150930_(kit.rune) }
			} else {

				// Only the first matching stack is reduced; this local stack shadows the staff
				// parameter.
				val stack = runes.find { it.item.m_150930_(kit.rune) }?.item ?: continue

				// Each rune in the stack rolls once, and each success saves one: a count of 4 with
				// two successes drops to 2.
				stack.m_41764_(stack.m_41613_() - stack.m_41613_().countIf { caster.m_21187_().nextFloat() <= kit.reductionChance })
			}
		}

		(runes as MutableList).removeIf { it.item.m_41619_() }
	}

	override fun getRuneTextColor(stack: ItemStack, rune: ItemStack): Int? {

		val kits = getRunes(stack) ?: return null

		val kit = kits.find { rune.m_41720_() == it.rune } ?: return null

		return if (kit.reductionChance >= 1f) {

			// White marks runes that are always saved, and yellow marks runes that are only
			// sometimes saved.
			0xFFFFFF
		} else {

			Colors.yellow.base
		}
	}

	fun getItem(wood: WoodItemKit, runes: List<RuneItemKit>): ItemStack {

		return stack(setupTag = ItemElementalStaffGetItemClosure(wood, runes))
	}

	fun getItem(wood: WoodItemKit, rune: RuneItemKit): ItemStack {

		return getItem(wood, listOf(rune))
	}

	override fun m_142312_(nbt: CompoundTag) {

		val runes = getRunes(nbt)

		if (runes != null) {

			// Removing duplicates and sorting gives the same rune set the same stored list.
			val distinct = runes.distinct().sortedWith(ItemElementalStaffVerifyTagAfterLoadInlinedSortedByClosure())

			val stringRunes = distinct.map { it.materialName }

			nbt.overwrite(NBTTypes.stringList, KEY_RUNES, stringRunes)
		}

		// A single "rune" string is turned into a one-element runes list and then removed.
		if (nbt.m_128441_("rune")) {

			val rune = nbt.m_128461_("rune")
			nbt.m_128473_("rune")

			nbt.m_128365_(KEY_RUNES, listOf(rune).toStringListTag())
		}
	}
}
