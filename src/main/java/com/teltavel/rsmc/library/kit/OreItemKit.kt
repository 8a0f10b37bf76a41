/*
 * Turns a numeric tier into an ore: the tier sets the mining level, experience, harvest level,
 * hardness and spirit cost. It then registers a tinted ore block and item, plus configured and
 * placed world-generation features driven by the ore's config. It also registers a mining action
 * for breaking the block.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.feature.ConfiguredFeatures
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.feature.PlacedFeatures
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.action.SkillActions

import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.VerticalAnchor
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement
import net.minecraftforge.registries.RegistryObject

class OreItemKit(
    name: String,
    tierValue: Double,
    color: Int,
    val smeltingTicks: Int,
    private val config: RSMCConfig.Ores.Config
) : ItemKit(name, 1F / tierValue.toFloat()), ResourceSpiritProvider {

    override val resourceItem: ItemLike get() = item

    override val spiritsRequired: Int = tierValue.toInt()

    /**
     * toInt truncates, so tier 1 gives level 0, tier 3 gives 30 and tier 2.5 gives 22 (from 22.5);
     * experience for tier 3 is 52.5.
     */
    val level: Int = ((tierValue - 1) * 15).toInt()
    val experience: Double = tierValue * 17.5

    /**
     * For tier 3, harvest is 2 and hardness 9.
     */
    private val harvest = tierValue.toInt() - 1
    private val hardness = tierValue.toFloat() * 3F

    val block by ItemFactories.oreBlock("block_ore_$name", harvest, hardness, color)
    val item by ItemLibrary.item("item_ore_$name") {
        Item(getProps(ItemGroups.smithing)).tint(Colors.Ore.rocks, color)
    }

    /**
     * Read from the config on every access, not cached.
     */
    val enabled: Boolean get() = config.enabled.get()

    /**
     * The block is passed as a lambda, so its delegate is read only when the supplier calls it,
     * not while this property initializes.
     */
    private val configured = getConfigured(materialName, config) { block }
    /**
     * Must stay below configured, because property initializers run in declaration order and
     * placed needs the already-registered configured feature.
     */
    val placed = getPlaced(materialName, config, configured)

    init {
        SkillActions.builtin {
            // The qualified this@OreItemKit hands the kit itself to the mining closure.
            breakBlock(block, "mining.ore", OreItemKitClosure1x1(this@OreItemKit))
        }
    }

    companion object {
        /**
         * Registers the feature under "ore_" plus the material name, with a closure that holds
         * both the block supplier and the config.
         */
        fun getConfigured(
            materialName: String,
            config: RSMCConfig.Ores.Config,
            block: () -> Block,
        ) = ConfiguredFeatures.register(
            "ore_$materialName", OreItemKitCompanionGetConfiguredClosure,
            OreItemKitCompanionGetConfiguredClosure2(block, config)
        )

        /**
         * The count and max height are read with get() once, when this runs, and the values are
         * fixed into the placement.
         */
        fun getPlaced(
            materialName: String,
            config: RSMCConfig.Ores.Config,
            configured: RegistryObject<ConfiguredFeature<*, *>>,
        ) = PlacedFeatures.register(
            // triangular height range from the bottom up to the configured max height
            "ore_$materialName", configured, FeatureLibrary.commonOrePlacement(
                config.count.get(), HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(config.maxHeight.get())
                )
            )
        )
    }
}
