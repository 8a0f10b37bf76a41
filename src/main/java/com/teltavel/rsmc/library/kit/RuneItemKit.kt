/*
 * Defines one rune tier as a kit that derives the tier's skill numbers from a single tier value
 * and registers the tier's altar, ruins, wisp and rift blocks, its rune, talisman and orb items,
 * and a ruins world feature. The blocks and items are declared through delegates from the item
 * library. The init block then ties them together: two runecrafting actions keyed on the altar,
 * each with requirements and a guide built by this class's guide methods, plus the item values of
 * the talisman and the orb.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.getRequirement
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.component1
import com.teltavel.rsmc.util.component2
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.client.renderer.RenderType
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraft.world.level.material.Material

/**
 * The value passed to the parent kit is the reciprocal of the tier value, so for tier 2 it is 0.5.
 */
class RuneItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val biomes: Array<ResourceKey<Biome>>,
    val dimensionData: RunecraftingDimensionData,
    val reductionChance: Float
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Triangular-number growth: tier 3 gives 3*4/2 - 1 = 5, and tier 1 gives 0.
     */
    val level = (tierValue * (tierValue + 1) / 2).toInt() - 1
    /**
     * Tier 3 gives 4.5 + 1.5 = 6.0.
     */
    val exp = 4.5 + 0.5 * tierValue
    /**
     * Tier 1 gives 0 and tier 3 gives 8.
     */
    val usageLevel = ((tierValue - 1) * 4).toInt()
    /**
     * Tier 3 gives 9 + 10 = 19.
     */
    internal val multipleLevel = (tierValue * tierValue).toInt() + 10
    /**
     * Integer division adds one stone per 20 levels, so levels 0 to 19 need 1 and level 45 needs
     * 3.
     */
    val animaStonesRequired = (level / 20) + 1

    /**
     * Each block and item name embeds the kit name, so every tier must use a distinct name.
     */
    val ruins by ItemLibrary.block(
        name = "block_rune_altar_ruins_$name",
        group = ItemGroups.runecrafting,
        supplier = RuneItemKitRuinsClosure2(this)
    )
    val altar by ItemLibrary.block(
        name = "block_rune_altar_$name",
        group = ItemGroups.runecrafting,
        supplier = { renderType(BlockRuneAltar(RUNE_ALTAR_PROPERTIES, this)) { RenderType.m_110457_() } as BlockRuneAltar }
    )
    val wisp by ItemLibrary.block(
        name = "block_wisp_$name",
        group = ItemGroups.runecrafting,
        supplier = RuneItemKitWispClosure2(this)
    )

    val rift by ItemLibrary.block(
        name = "${name}_rift",
        group = ItemGroups.runecrafting,
        supplier = RuneItemKitRiftClosure2(this)
    )

    /**
     * Unlike the other members, the rune's supplier is a shared object and is not built from this
     * kit.
     */
    val rune by ItemLibrary.item(name = "item_rune_$name", supplier = RuneItemKitRuneClosure2)
    val talisman by ItemLibrary.item(
        name = "item_talisman_$name",
        supplier = {
            ItemTalisman(getProps(ItemGroups.runecrafting), this)
                .tint(0xffffff, color)
        }
    )
    val orb by ItemLibrary.item(
        name = "item_orb_$name",
        supplier = {
            Item(getProps(ItemGroups.runecrafting))
                .tint(0xffffff, color)
        }
    )

    /**
     * Placement runs a rarity filter using the configured ruins chance, then in-square placement,
     * then the biome filter. The feature itself is a ruins feature built from this kit.
     */
    val feature = FeatureSet(
        "rune_altar_ruins_$name",
        listOf<PlacementModifier>(
            RarityFilter.m_191900_(RSMCConfig.runeRuinsChance.get()),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_()
        ),
        FeatureConfiguration::f_67737_,
        { RuneAltarRuinsFeature(this) }
    )

    /**
     * This must stay below the property declarations, because Kotlin runs initializers in source
     * order and these blocks read rune, altar, talisman and orb.
     */
    init {
        SkillActions.builtin {
            // A single rune stack is built once and shared by both guide closures.
            val stack = rune.stack()
            key("craftRune", altar).invoke {
                requirements(RuneItemKitClosure1x1x1(this@RuneItemKit))
                guide(RuneItemKitClosure1x1x2(this@RuneItemKit, stack))
            }
            key("multipleRune", altar).invoke {
                requirements(RuneItemKitClosure1x2x1(this@RuneItemKit))
                guide(RuneItemKitClosure1x2x2(this@RuneItemKit, stack))
            }
        }

        ItemValues.builtin {
            // A talisman is valued at ten runes.
            talisman += rune * 10

            // An orb is worth nine tenths of its ingredients.
            orb += (ItemLibrary.unchargedOrb + rune * 32 + ItemLibrary.rune.cosmic.rune * 4) * 9 / 10
        }
    }

    companion object {
        /**
         * Both property sets share the same material, sound and strength values. The ruins set
         * adds a per-state lambda that always returns 15.
         */
        private val RUNE_ALTAR_PROPERTIES =
            BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(-1f, 10000f)
                .m_60955_()
        internal val RUNE_ALTAR_RUINS_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60953_ { 15 }
            .m_60918_(SoundType.f_56742_)
            .m_60913_(-1f, 10000f)
            .m_60955_()
    }

    /**
     * The tooltip starts with one description line naming the stack, followed by one translated
     * line per biome key. With no biomes, only the description line appears.
     */
    internal fun getGuide(stack: ItemStack, requirements: SkillRequirements): Guide {
        val name = stack.m_41786_()
        val icon = ItemStackGuideIcon(stack)
        val tooltip = mutableListOf<Component>()

        tooltip += "guide.runecrafting.runes.description".translate(name)
        biomes.forEach { biome ->
            val (namespace, path) = biome.m_135782_()
            // Each biome's translation key is formed from its location's namespace and path.
            tooltip += "biome.$namespace.$path".translate()
        }

        return Guide(
            name,
            icon,
            Tooltip(tooltip.map(::TooltipTextComponent)),
            requirements,
            "guide.runecrafting.runes.category",
            "guide.runecrafting.runes.notification".translate(name)
        )
    }

    /**
     * The level shown in the description comes from the runecrafting requirement, or 0 if the
     * requirements have no runecrafting entry.
     */
    internal fun getMultipleRuneGuide(stack: ItemStack, requirements: SkillRequirements): Guide = Guide(
        stack.m_41786_(),
        ItemStackGuideIcon(stack),
        Tooltip.one("guide.runecrafting.multiple_runes.description".translate(stack.m_41786_(), requirements.getRequirement(Skills.RUNECRAFTING)?.level ?: 0)),
        requirements,
        "guide.runecrafting.multiple_runes.category",
        "guide.runecrafting.multiple_runes.notification".translate(stack.m_41786_())
    )
}
