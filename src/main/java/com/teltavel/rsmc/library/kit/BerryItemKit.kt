/*
 * Defines a berry-bush crop from one tier value. Level, experience and spawn rarity are derived
 * from that value, and so are the bush plant, a world-gen bush feature and the seed and berry
 * items. The init block then registers a farming action and item values for them. The bush
 * generator is built lazily from the plant's full block and shared by the feature and plantData,
 * which both reach it through deferred references.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature

import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter

/**
 * The second ItemKit argument is the reciprocal of the tier, for example 0.5 at tierValue 2.0.
 */
class BerryItemKit(
    name: String,
    val tierValue: Double,
    val phases: Int,
    val color: Int
) : ItemKit(name,
    1f / tierValue.toFloat()), HarvestProvider {
    /**
     * Tier 1.5 gives level 5, and toInt truncates any fraction, so 1.55 also gives 5.
     */
    val level = ((tierValue - 1.0) * 10.0).toInt()
    /**
     * At tierValue 1.5 this is 3.75; the plant gets half of it, and the farming action gets three
     * and fifty times it.
     */
    val experience = tierValue * (tierValue + 1.0)
    /**
     * The fully grown bush is tinted with both the wood and berry colours, while the picked bush
     * gets only the wood tint; safe calls skip null blocks.
     */
    val plants: PickablePlant = PickablePlant(
        level,
        experience / 2,
        "bush",
        name,
        PlantColor(
            Colors.Wood.common.first.toInt(),
            Colors.Wood.oak.second.toInt(),
            color
        ),
        applyTint = { full, pick ->
            full?.tint(
                Colors.Wood.oak.second.toInt(),
                color
            )
            pick?.tint(Colors.Wood.oak.second.toInt())
        })

    /**
     * Lazy, so the plant's full block is read only on first use, through the feature lambda or
     * plantData.
     */
    private val blockGenerator by lazy { BerryBushFeature(plants.full.m_49966_()) }
    /**
     * Grows with the tier, for example 10 at tierValue 1.5 and 20 at 2.0.
     */
    private val featureChance = ((tierValue - 1) * 20).toInt()
    /**
     * The generator is passed as a lambda, so building the feature does not force the lazy
     * generator.
     */
    val feature: FeatureSet<NoneFeatureConfiguration, BerryBushFeature> = FeatureSet(
        "bush_$name",
        listOf<PlacementModifier>(RarityFilter.m_191900_(featureChance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),
            BlockPredicateFilter.m_191576_(
                BlockPredicate.m_190399_(
                    Blocks.f_50746_.m_49966_(),
                    BlockPos.f_121853_
                )
            )
        ), BerryItemKitFeatureClosure,
        { blockGenerator }
    )

    init {
        builtin(SkillActions) {
            farming(
                seed,
                plants.farming,
                level,
                experience * 3,
                experience * 50,
                plantData = plantData,
            )
        }

        builtin(ItemValues) {
            // At tierValue 1.5 the seed value is 24, and the harvest then gets seed divided by
            // four.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }
    }

    override val seed: ItemSeed by ItemLibrary.seed("item_bush_seed_$name", color)
    override val harvest: Item by ItemLibrary.item("item_berry_$name") {
        Item(ItemGroups.farming.props).tint(
            0xffffff,
            color
        )
    }

    /**
     * Seed, farming block and generator are passed as property references, so they are read when
     * PlantData uses them rather than here.
     */
    val plantData = PlantData(
        phases,
        12000,
        0.2,
        level,
        "bush",
        ::seed,
        plants::farming,
        ::blockGenerator,
        FarmingPatches.bush
    )
}
