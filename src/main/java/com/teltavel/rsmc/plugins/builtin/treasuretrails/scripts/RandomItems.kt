/*
 * Implements a clue step that requires the wearer to have a random set of items equipped. On the
 * first check, generateItems takes a random number of equipment slots (shield excluded) and, for
 * each slot, a random registered item variant whose requirement is below maxLevel. The result is
 * stored in the clue stack's tag and read back on later checks. check then matches the stored list
 * against the entity's equipped items and shows the list when any is missing.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.teltavel.rsmc.util.NBTTypes
import net.minecraft.core.NonNullList
import net.minecraft.nbt.CompoundTag
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random
import kotlin.random.asKotlinRandom

class RandomItems(val maxLevel: Int, val minCount: Int, val maxCount: Int) : ClueScript {
	companion object {
		val ignoredTags = arrayOf(
			"Damage",
			"Unbreakable",
			"charm",
			"decor",
			"Count"
		)

		val CODEC = mapCodec<RandomItems> {
			it.group(
				ExtraCodecs.f_144628_.fieldOfFor(RandomItems::maxLevel),
				ExtraCodecs.f_144629_.fieldOfFor(RandomItems::minCount),
				ExtraCodecs.f_144629_.fieldOfFor(RandomItems::maxCount)
			).apply(it, ::RandomItems)
		}
	}

	override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
		val tag = stack.m_41784_()
		// The required items are generated once and then stored on the clue stack
		val items = NBTTypes.compoundList.let { type ->
			if (!tag.m_128441_("items")) {
				generateItems(world.f_46441_.asKotlinRandom()).also {
					type.write(tag, "items", it)
				}
			} else type.read(tag, "items")
		}.mapNotNull(ItemStack::m_41712_).filterNot(ItemStack::m_41619_)

		val equippedItems = entity.rsmc.equipment.getEquippedItems(entity, true, false)

		// Each required item needs at least one equipped item that satisfies the predicate. One
		// equipped item may satisfy several required entries.
		return equippedItems.containsAll(items, RandomItemsCheckMatchesClosure).also {
			if (!it) {
				SpecificItems.displayText(entity, items)
			}
		}
	}

	// True if every element of other is matched by some element of this collection
	private fun <T> Collection<T>.containsAll(
		other: Collection<T>, predicate:
		(T, T) -> Boolean
	): Boolean {
		// An empty other gives true, so a clue whose generated list ended up empty passes at once.
		return other.all { b -> this.any { a -> predicate(a, b) } }
	}

	private fun getEquippableItems(): List<ItemStack> = ForgeRegistries.ITEMS.values
		.asSequence()
		.filter(RandomItemsEquippableItemsClosure)
		.filter(RandomItemsEquippableItemsClosure2)
		.filter(RandomItemsEquippableItemsClosure3)
		.filter(RandomItemsEquippableItemsClosure4)
		.filter(RandomItemsEquippableItemsClosure5)
		.filter(RandomItemsEquippableItemsClosure6)
		.mapNotNull { item ->
			val detail = item.equipmentDetails ?: return@mapNotNull null

			// When the item yields no variants, getSubItems returns an empty list, so the item
			// adds nothing to the candidates.
			val stacks = getSubItems(item)
			when (item) {
				is ItemStaff -> stacks.filterStaffItems()
				is ItemElementalStaff -> stacks.filterElementalStaffItems()
				is ItemEquippableJewelry -> stacks.filterJewelryItems()
				else -> stacks.filter { stack ->
					detail.getEquipRequirements(stack).level < maxLevel
				}
			}
		}
		.flatten()
		.toList()

	/**
	 * Stacks without a wood count as level 0, so they are kept whenever maxLevel is positive.
	 */
	private fun List<ItemStack>.filterStaffItems(): List<ItemStack> = filter { stack ->
		(ItemStaff.getWood(stack)?.level ?: 0) < maxLevel
	}

	private fun List<ItemStack>.filterElementalStaffItems(): List<ItemStack> = filter { stack ->
		ItemElementalStaff.getKits(stack)?.let { (wood, runes) ->
			val woodLevel = wood?.usageLevel ?: 0
			val runeMax = runes?.maxOfOrNull(RuneItemKit::usageLevel) ?: 0
			// The requirement is the wood level plus 9 plus the highest rune level. For example,
			// wood 10 with runes 5 and 20 gives 39, so the stack is kept only if maxLevel exceeds
			// 39. Stacks with no kits are dropped.
			woodLevel + 9 + runeMax < maxLevel
		} ?: false
	}

	private fun List<ItemStack>.filterJewelryItems(): List<ItemStack> = filter { stack ->
		ItemJewelry.getKits(stack)?.let { (metal, gem) ->
			val metalRequirement = metal?.level?.toDouble()?.pow(2) ?: 0.0
			val gemRequirement = gem?.level?.toDouble()?.pow(2) ?: 0.0
			// Metal and gem levels combine as a Euclidean length, truncated to an integer. For
			// example, levels 30 and 40 give 50, so the stack is kept only if maxLevel exceeds 50.
			sqrt(metalRequirement + gemRequirement).toInt() < maxLevel
		} ?: false
	}

	private fun generateItems(random: Random): List<CompoundTag> {
		val possible = getEquippableItems()
		// The count is drawn from minCount to maxCount inclusive. For example, 2 and 4 give 2, 3
		// or 4 slots. nextInt throws if maxCount is below minCount. Slots with no fitting
		// candidate are skipped, so fewer items than drawn can result.
		return RSMCEquipmentSlot.minusShield.shuffled(random).take(
			random.nextInt(minCount, maxCount + 1)
		).mapNotNull { slot ->
			possible.filter { stack -> slot.isValid(stack) }.randomOrNull(random)?.serializeNBT()
		}
	}

	private fun getSubItems(item: Item): List<ItemStack> = NonNullList.m_122779_<ItemStack>().also { list ->
		item.m_41471_()?.let {
			item.m_6787_(it, list)
		}
	}
}
