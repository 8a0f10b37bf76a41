/*
 * Builds every item, block and registration for one herb from a tier number and a tint color.
 * Tier-derived values such as level, experience, spawn rarity, potency and item value all scale
 * from `tierValue`, so one constructor argument sets the herb's whole progression. Property
 * delegates register the farming block, the crop block, seeds and the grimy and clean herb items.
 * The world feature and `PlantData` point back at those delegates. The `init` block then hooks the
 * items into skill actions, potion ingredients and item values.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.client.renderer.RenderType
import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.RarityFilter

class HerbItemKit(name: String, val tierValue: Double, val color: Int) :
    ItemKit(name, 1.0f / tierValue.toFloat()), HarvestProvider {

    /**
     * Truncates after scaling, so tier 1 gives level 0 and tier 3.5 gives level 20.
     */
    val level: Int = ((tierValue - 1) * 8).toInt()
    /**
     * Stays a Double, so tier 3.5 gives 28.0 experience.
     */
    val experience = tierValue * 8
    /**
     * Fed to the rarity filter of `feature`; tier 3.5 truncates 28.0 to 28.
     */
    private val featureChance = (tierValue * 8).toInt()
    private val plantColor = PlantColor(color)

    val farming by ItemFactories.farming("block_farming_herb_$name", plantColor, ItemFactories.plantProperties, null)
    val plant by ItemLibrary.block("block_herb_$name", ItemGroups.farming) {
        // The crop block shares `plantProperties` with the farming block and carries the same tint
        // as the herb items.
        BlockCrop(ItemFactories.plantProperties).harvestTool(HarvestTool.Type.AXE).tint(color).renderType { RenderType.m_110457_() }
    }

    override val seed: ItemSeed by ItemLibrary.seed("item_herb_seed_$name", color)

    val clean: ItemHerb by ItemLibrary.item("item_herb_$name") {
        ItemHerb(getProps(ItemGroups.herblore), this).tint(color)
    }
    /**
     * Satisfies `HarvestProvider`; the grimy item takes a second tint from `Colors.Herb.grime` on
     * top of the herb color.
     */
    override val harvest: ItemHerbGrimy by ItemLibrary.item("item_grimy_$name") {
        ItemHerbGrimy(getProps(ItemGroups.herblore), this).tint(color, Colors.Herb.grime)
    }

    /**
     * The lazy delegate reads `plant`'s state only when `blockGenerator` is first used, not while
     * the kit is being constructed.
     */
    internal val blockGenerator by lazy {
        SingleBlockFeature(plant.m_49966_())
    }

    /**
     * The rarity filter comes first, so the later placement modifiers and the block-predicate
     * check only run for positions that pass it.
     */
    val feature = FeatureSet("herb_$name", listOf(
        RarityFilter.m_191900_(featureChance),
        InSquarePlacement.m_191715_(),
        PlacementUtils.f_195353_,
        BiomeFilter.m_191561_(),
        BlockPredicateFilter.m_191576_(
            BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_)
        )
    ), FeatureConfiguration::f_67737_, { blockGenerator })

    /**
     * Passes property references instead of values, so `PlantData` resolves the seed, farming
     * block and generator when it uses them.
     */
    val plantData = PlantData(
        4, 12000, 0.4, level, "herb", ::seed,
        ::farming, ::blockGenerator,
        FarmingPatches.herb
    )

    init {
        builtin(SkillActions) {
            // The last two experience arguments differ by a factor of ten; tier 3.5 passes 28.0
            // and 280.0.
            farming(seed, farming, level, experience, experience * 10.0, plantData)

            breakBlock(plant) {
                // Breaking the crop block grants the herb's farming level and experience as a
                // pair.
                Skills.FARMING += level to experience
            }

            key("clean", harvest).invoke {
                requirements(HerbItemKitClosure1x2x1(this@HerbItemKit))
                guide { Guides.getGuideFromRequirements(harvest.stack(), it, "herblore.cleaning") }
            }

            key("light", clean).invoke {
                requirements(HerbItemKitClosure1x3x1(this@HerbItemKit))
                guide { Guides.getGuideFromRequirements(clean.stack(), it, "firemaking.herbs") }
            }
        }

        // Potency scales with tier, so tier 3.5 gives 0.035.
        builtin(PotionIngredients) {
            set(clean, PotionIngredient(
                PotionIngredient.Type.HERB,
                color,
                requirements = SkillRequirements(HerbItemKitClosure2x1(this@HerbItemKit)),
                dynamicPotency = tierValue / 100
            ))
        }

        // Grimy herbs are worth a quarter of a seed; cleaning keeps 90% of that value.
        builtin(ItemValues) {
            // Tier 3.5 adds 56 here; the harvest and clean values below are computed from this
            // one.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
            clean += harvest * 9 / 10
        }
    }

}
