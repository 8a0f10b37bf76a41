/*
 * Builds a fruit-tree content set from one tier value: the fruit, its seed, a juice vial, the
 * pickable plant, a world-generation tree feature and farming data. Level, experience, potion tier
 * and item values are all derived from tierValue. The init block registers farming and juicing
 * skill actions, the vial as a liquid potion ingredient, and item values for seed, fruit and vial.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemLiquidVial
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter

/**
 * chance only feeds the rarity filter of the world feature, and ItemKit receives the reciprocal of
 * tierValue, so tier 2 passes 0.5f.
 */
class FruitItemKit(
    name: String,
    val tierValue: Double,
    chance: Int,
    private val featureSupplier: (Block) -> RSMCTreeFeature,
    val color: Colors.Fruit.FruitColors,
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {
    /**
     * Tier 1 gives level 10 and tier 2 gives 25, while tier 1.5 gives 10 + 7 = 17 because 7.5 is
     * truncated by toInt.
     */
    val level = 10 + ((tierValue - 1) * 15).toInt()
    val experience: Double = 15 * tierValue
    /**
     * Picking grants half the kit's experience, so tier 2 gives 15.0 here against 30.0 for the
     * kit.
     */
    val plants: PickablePlant = PickablePlant(
        level = level,
        experience = 15 * tierValue / 2,
        type = "fruit",
        name = name,
        colorHandler = PlantColor(Colors.Wood.common.first, *color.leaves),
        applyTint = { full, pick ->
            full?.tint(*color.leaves)
            pick?.tint(Colors.Wood.willow.second)
        }
    )

    val liquid: ItemLiquidVial by ItemLibrary.item("item_liquid_$name") {
        ItemLiquidVial(getProps(ItemGroups.herblore)).tint(0xFFFFFF, color.primary)
    }
    override val seed: ItemSeed by ItemLibrary.seed("item_fruit_seed_$name", color.primary)
    override val harvest: ItemFruit by ItemLibrary.item("item_fruit_$name") {
        ItemFruit(getProps(ItemGroups.farming), this)
    }

    /**
     * Lazy, so featureSupplier runs once, on first use, and the FeatureSet and plantData share
     * that one feature instance.
     */
    private val blockGenerator by lazy {
        featureSupplier.invoke(plants.full)
    }

    /**
     * Placement modifiers apply in list order, starting with the rarity filter driven by chance.
     */
    val feature: FeatureSet<NoneFeatureConfiguration, RSMCTreeFeature> = FeatureSet(
        "fruit_tree_$name",
        listOf<PlacementModifier>(
            RarityFilter.m_191900_(chance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_()
        ),
        FeatureConfiguration::f_67737_,
        { blockGenerator }
    )

    /**
     * seed, the farming block and the generator are passed as references, so they are read when
     * PlantData uses them rather than while this field is built.
     */
    val plantData = PlantData(
        6,
        36000,
        0.25,
        level,
        "fruit",
        ::seed,
        plants::farming,
        ::blockGenerator,
        FarmingPatches.fruit
    )


    init {
        SkillActions.builtin {
            // The fifth argument is the square of experience, so tier 2 passes 30.0 and 900.0.
            farming(seed, plants.farming, level, experience, experience * experience, plantData)
            key("juice", harvest).invoke {
                requirements(FruitItemKitClosure1x1x1(this@FruitItemKit))
                guide { Guides.getGuideFromRequirements(harvest.stack(), it, "herblore.juicing") }
            }
        }
        PotionIngredients.builtin {
            set(
                liquid,
                PotionIngredient(
                    PotionIngredient.Type.LIQUID, color.primary,
                    SkillRequirements(FruitItemKitClosure2x1(this@FruitItemKit)),
                    tierValue.toInt() + 1
                )
            )
        }
        // The seed line comes first because the fruit value is derived from the seed's, and the
        // vial's from the fruit's; with tierValue 2 the seed line adds 32.
        ItemValues.builtin {
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
            liquid += harvest + ItemLibrary.vialOfWater
        }
    }
}
