/*
 * Builds a metal kit in which the storage block, a tinted bar and all numeric stats scale from one
 * tier value. Both items are registered when the kit is constructed. The bar also serves as the
 * kit's raw resource. The init block then records that the block is worth nine bars, and it adds a
 * construction entry for the block.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.kit.provider.RawResourceProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.construction.Constructions
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import kotlin.math.ceil

class CraftingItemKit(name: String, val tierValue: Double, val color: Int, blockName: String = "block_${name}", itemName: String = "item_bar_$name"): ItemKit(name, 1F / tierValue.toFloat(), "metal"), RawResourceProvider, LevelAndExpProvider {
	/**
	 * Values are truncated toward zero, so tier 2.5 gives level 50 and experience 75, while tier
	 * 1.26 gives level 25.
	 */
	override val level = (tierValue * 20).toInt()
	override val experience = tierValue * 30

	val maxUses = (tierValue * 600).toInt()

	val block: Block by ItemFactories.solidStorageBlock(blockName, ItemGroups.smithing, color)
	val bar: Item by ItemLibrary.item(itemName) { Item(getProps(ItemGroups.smithing)).tint(color) }

	override val rawResource: Item get() = bar

	init {
		builtin(ItemValues) {
			block += bar * 9
		}
		builtin(Constructions) {
			// The experience passed here is tenfold, and ceil rounds upward, so tier 1.1 passes 5
			// rather than 4.
			addConstruction(block, level, experience * 10, "metals", ceil(tierValue * 4).toInt(), true)
		}
	}
}
