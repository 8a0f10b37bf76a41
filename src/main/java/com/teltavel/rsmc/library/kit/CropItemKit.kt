/*
 * Builds a crop kit from one tier value: a crop block, a farming block, seed and harvest items, a
 * world-generation feature and plant data, all named from the kit name. The crop block's state
 * feeds one lazily created single-block generator. Both the feature and the plant data reach that
 * generator only through lambdas. The init block registers a farming action, grants experience for
 * breaking the crop block, and sets item values derived from the seed.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.client.renderer.RenderType
import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter

class CropItemKit(name: String, val tierValue: Double, val phases: Int, val color: Int,): ItemKit(name, 1F / tierValue.toFloat()), SeedProvider, HarvestProvider {
	/**
	 * Tier 1 gives level 0, and tier 2.5 gives level 15 with experience 22.5.
	 */
	val level = ((tierValue - 1) * 10).toInt()
	val experience = tierValue * 9

	/**
	 * The tier is squared and then truncated, so tier 1.5 gives 2 and tier 3 gives 9; the result
	 * feeds the first placement modifier.
	 */
	private val featureChance = (tierValue * tierValue).toInt()

	private val plantColor = PlantColor(intArrayOf(color))

	/**
	 * This is lazy because plant's delegate is declared below, so an eager read here would run
	 * before plant exists.
	 */
	private val blockGenerator by lazy {
		val state = plant.m_49966_()

		SingleBlockFeature(state)
	}

	val farming: Block by ItemFactories.farming("block_farming_crop_$name", plantColor, ItemFactories.plantProperties, null)
	val plant: BlockCrop by ItemLibrary.block("block_crop_$name", ItemGroups.farming) {
		BlockCrop(ItemFactories.plantProperties).harvestTool(HarvestTool.Type.AXE).tint(plantColor).renderType { RenderType.m_110457_() }
	}

	override val seed by ItemLibrary.seed("item_crop_seed_$name", color)

	override val harvest by ItemLibrary.item("item_crop_$name") { Item(getProps(ItemGroups.farming)).tint(0xFFFFFF, color) }

	val feature: FeatureSet<NoneFeatureConfiguration, SingleBlockFeature> = run {
		val featureName = "crop_$name"
		val modifiers = listOf<PlacementModifier>(
			RarityFilter.m_191900_(featureChance),
			InSquarePlacement.m_191715_(),
			PlacementUtils.f_195353_,
			BiomeFilter.m_191561_(),
			BlockPredicateFilter.m_191576_(BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_))
		)

		// The generator is passed as a lambda, so blockGenerator is built only when FeatureSet
		// invokes it.
		FeatureSet(featureName, modifiers, { FeatureConfiguration.f_67737_ }, { blockGenerator })
	}

	val plantData = PlantData(phases, 6000, 0.1, level, "crop", { seed }, { farming }, { blockGenerator }, FarmingPatches.crop)

	init {
		builtin(SkillActions) {
			// This passes half the base experience and five times it, so tier 2 passes 9 and 90.
			farming(seed, farming, level, experience / 2, experience * 5, plantData)

			breakBlock(plant) {
				Skills.FARMING += level to experience
			}
		}

		builtin(ItemValues) {
			seed += (16 * tierValue).toInt()
			// This uses the seed value just assigned, so tier 2 makes the seed worth 32 and the
			// harvest 8.
			harvest += seed / 4
		}
	}
}
