/*
 * Builds and registers one whole family of content for a single wood type from a numeric tier:
 * log, wood, leaf, sapling, plank and furniture blocks, a seed, two bows, a tree world-gen feature
 * and a farmable tree. Nearly every level, experience, durability, hardness, price and nail figure
 * is derived from tierValue in the property initializers. The init block at the end then hands
 * those derived values to the skill-action, item-value, equipment and construction registries.
 * Because Kotlin runs initializers in declaration order, every value the init block or the bow
 * kits read must be declared above them.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.material.Material
import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.block.BlockFence
import com.teltavel.rsmc.block.BlockFenceGate
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.WoodParticles
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.feature.FeatureSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.BowColor
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatches
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import com.teltavel.rsmc.getValue
import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraftforge.registries.RegistryObject
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Shared base for every log-type property set; logProps layers a per-wood hardness on top of it.
 */
private fun woodProps(material: Material): Properties =
  Properties.m_60939_(material).m_60918_(SoundType.f_56736_).m_60999_()

/**
 * Passes the given hardness together with a fixed 10000f.
 */
fun logProps(material: Material, hardness: Float): Properties =
  woodProps(material).m_60913_(hardness, 10000f)

/**
 * A getter rather than a stored value, so each access builds a fresh Properties from a fixed
 * hardness of 4f.
 */
val CONSTRUCTION_PROPS: Properties
  get() = logProps(Material.f_76320_, 4f)

val SAPLING_PROPERTIES =
  Properties.m_60939_(Material.f_76300_).m_60918_(SoundType.f_56740_).m_60910_().m_60977_()

val LEAVES_PROPERTIES =
  (Properties.m_60939_(Material.f_76274_)).m_60918_(SoundType.f_56740_).m_60913_(0.3f, 10000f).m_60955_()

/**
 * Each triple is an action key, a firemaking-experience multiplier and the detail string passed to
 * that action's guide.
 */
val BURN_ACTION_DATA = listOf(Triple("burn", 1.25, "logs"), Triple("bonfire", 1.5, "bonfire"))

/**
 * Every derived stat scales with tierValue; the superclass receives name and 1 / tierValue, so a
 * tier of 2 gives 0.5f.
 */
class WoodItemKit(
    name: String, val tierValue: Double,
    light: Int, val colors: Pair<Int, Int>,
    placementModifier: PlacementModifier,
    private val featureSupplier: (WoodItemKit) -> RSMCTreeFeature,
    internal val particles: WoodParticles = WoodParticles.empty,
    internal val material: Material = ItemLibrary.hardWood
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider, ResourceSpiritProvider {

    // Truncated toward zero: tier 1 gives 0 and tier 2 gives 15.
    val level = ((tierValue - 1) * 15).toInt()

    // Quadratic in tier: tier 2 gives (10 + 15) * 2 = 50.
    val experience = (5 * tierValue + 15) * tierValue

    // Shared durability for both bows; tier 2 gives 4 * 2 * 50 = 400, while usageLevel gives
    // int(7.5) = 7.
    val maxUses: Int = ((tierValue + 2) * tierValue * 50).toInt()
    val usageLevel: Int = ((tierValue - 1) * 7.5).toInt()

    // Truncated, so a tier of 2.5 requires 2 spirits.
    override val spiritsRequired: Int = tierValue.toInt()

    private val harvestLevel = (tierValue - 1).toInt()

    internal val hardness = (tierValue * 3).toFloat()

    /**
     * The resulting log
     */
    val log by log("block_log_$name", "block_log_${name}_gen") { strippedLog }

    /**
     * The stripped log block
     */
    val strippedLog by log("stripped_${name}_log")

    /**
     * The *not* stripped wood block
     */
    val wood by log("${name}_wood") { strippedWood }

    /**
     * The stripped wood log block
     */
    val strippedWood by log("stripped_${name}_wood")

    /**
     * The leaves block
     */
    val leaves: BlockTreeLeaves by ItemLibrary.block(
        "block_leaves_$name", ItemGroups.fletching, WoodItemKitLeavesClosure2(this)
    )

    /**
     * The sapling block
     */
    val sapling: BlockSapling by ItemLibrary.block(
        "block_sapling_$name", ItemGroups.fletching, WoodItemKitSaplingClosure2(this)
    )

    /**
     * The planks Block
     */
    val planks: BlockPlanks by ItemLibrary.block(
        "block_planks_$name", ItemGroups.fletching, WoodItemKitPlanksClosure2(this, light)
    )

    /**
     * The compost bin block
     */
    val bin: BlockCompostBin by ItemLibrary.block(
        "block_bin_$name", ItemGroups.farming, WoodItemKitBinClosure2(this)
    )

    /**
     * The grown tree block
     */
    val farming: Block by ItemFactories.farming("block_farming_tree_$name", PlantColor(intArrayOf(colors.first, colors.second)))

    /**
     * All different wood blocks
     */
    val logLike: List<BlockLog>
        get() = listOf(log, strippedLog, wood, strippedWood)

    // The unstripped log is what ResourceSpiritProvider consumers receive.
    override val resourceItem: BlockLog
        get() = log

    val slab: BlockSlab by ItemLibrary.block(
        "block_slab_$name", ItemGroups.fletching, WoodItemKitSlabClosure2(this)
    )

    val stairs: BlockStairs by ItemLibrary.block(
        "block_stairs_$name", ItemGroups.fletching, WoodItemKitStairsClosure2(this)
    )

    val fence: BlockFence by ItemLibrary.block(
        "block_fence_$name", ItemGroups.fletching, WoodItemKitFenceClosure2(this)
    )

    val fenceGate: BlockFenceGate by ItemLibrary.block(
        "block_fence_gate_$name", ItemGroups.fletching, WoodItemKitFenceGateClosure2(this)
    )

    val door: BlockDoor by ItemLibrary.block(
        "block_door_$name", ItemGroups.fletching, WoodItemKitDoorClosure2(this)
    )

    val altar: BlockPrayerAltar by ItemLibrary.block(
        "block_prayer_altar_$name", ItemGroups.fletching, WoodItemKitAltarClosure2(this)
    )

    /**
     * The seed of the tree
     */
    override val seed: ItemSeed by ItemLibrary.seed("item_tree_seed_$name", colors.first)

    // Must be declared before shortbow and longbow, whose initializers read it during
    // construction.
    private val bowColor: BowColor = BowColor(colors.first)

    // Both bows share maxUses and bowColor and differ only in velocity and attack-time closure.
    val shortbow = launcher("shortbow", 3f, WoodItemKitShortbowClosure(AttackTimes))
    val longbow = launcher("longbow", 4f, WoodItemKitLongbowClosure(AttackTimes))

    // The item name joins the bow type and materialName, such as "shortbow_" followed by the
    // material.
    private fun launcher(type: String, velocity: Float, time: () -> Int) = ProjectileLauncherItemKit(
        "${type}_$materialName", maxUses,
        ProjectileType.ARROW, velocity, time, bowColor,
        WoodItemKitLauncherClosure
    )

    // legacy defaults to name, and strippedBlock stays null for the already-stripped variants. The
    // lambda reads strippedLog only when invoked, so log can refer to a property declared below
    // it.
    fun log(name: String, legacy: String = name, strippedBlock: (() -> Block)? = null): RegistryObject<BlockLog> = ItemLibrary.block(
        name, ItemGroups.fletching,
        WoodItemKitLogClosure(this, strippedBlock, legacy)
    )

    // Lazy, so featureSupplier first runs on first access rather than while the kit is
    // constructed.
    internal val blockGenerator: RSMCTreeFeature by lazy {
        featureSupplier(this)
    }

    // The constructor's placementModifier comes first, followed by the remaining modifiers in the
    // listed order; the trailing lambda yields the lazily built blockGenerator.
    val feature: FeatureSet<NoneFeatureConfiguration, RSMCTreeFeature> = FeatureSet(
        "tree_$materialName", listOf(
            placementModifier, InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),
            BlockPredicateFilter.m_191576_(BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_))
        ), WoodItemKitFeatureClosure
    ) {
        // Accessing blockGenerator here is what triggers featureSupplier on first use.
        blockGenerator
    }

    // Scales per-plank experience by multiplier and rounds nails up, always tagging the material
    // "wood" at this kit's level.
    private fun Constructions.construction(
        block: Block,
        exp: Double,
        nails: Double,
        multiplier: Double,
        prefab: Boolean = false
    ) {
        // At tier 2 with a 4/3 multiplier, nails are ceil(4 * 1.3333) = 6 and experience is 25 *
        // 1.3333 ≈ 33.3.
        addConstruction(
            block, level, exp * multiplier,
            "wood", ceil(nails * multiplier).toInt(), prefab
        )
    }

    // The first argument is twice the tier truncated, so tier 2 gives 4; the plant uses the shared
    // tree farming patch.
    val plantData = PlantData(
        (2 * tierValue).toInt(), 24000, 0.2, level, "tree",
        WoodItemKitPlantDataClosure(this), WoodItemKitPlantDataClosure2(this), WoodItemKitPlantDataClosure3(this),
        FarmingPatches.tree
    )

    /**
     * Registers the woodcutting action for [log] and the burn actions for every block in [fireLogs].
     */
    fun SkillActions.doSkillActions(log: Block, fireLogs: List<Block>) {
        // Cutting the log needs woodcutting at level and grants the full experience.
        key("break", log).invoke {
            requirements { Skills.WOODCUTTING += level to experience }
            guide(WoodItemKitDoSkillActionsClosure1x2(log))
        }
        // Every fire log receives one action per BURN_ACTION_DATA entry, two in total.
        fireLogs.forEach { block ->
            BURN_ACTION_DATA.forEach { (actionName, multiplier, detail) ->
                key(actionName, block).invoke {
                    // At tier 2, burning grants 50 * 1.25 = 62.5 and a bonfire grants 75.
                    requirements { Skills.FIREMAKING += level to experience * multiplier }
                    guide(WoodItemKitDoSkillActionsClosure2x1x1x2(block, detail))
                }
            }
        }
    }

    /**
     * Registers the woodcutting actions for [logs] and the burn actions for [logs] and [woods].
     */
    fun SkillActions.doSkillActions(logs: List<Block>, woods: List<Block>) {
        // Only these blocks receive a break action; woods are burnable but never registered for
        // cutting.
        logs.forEach { block ->
            key("break", block).invoke {
                requirements { Skills.WOODCUTTING += level to experience }
                guide(WoodItemKitDoSkillActionsClosure3x1x2(block))
            }
        }
        (logs + woods).forEach { block ->
            BURN_ACTION_DATA.forEach { (actionName, multiplier, detail) ->
                key(actionName, block).invoke {
                    // The same multipliers apply as in the single-log overload.
                    requirements { Skills.FIREMAKING += level to experience * multiplier }
                    guide(WoodItemKitDoSkillActionsClosure4x1x1x2(block, detail))
                }
            }
        }
    }

    // Runs after every property initializer above, since it comes last in the class.
    init {
        SkillActions.builtin {
            // At tier 2, farming grants 50 / 4 = 12.5 and the next figure is 12.5² * 4 = 625.
            farming(seed, farming, level, experience / 4, (experience / 4).pow(2) * 4, plantData)
            // Both log variants are cuttable, while all four log-like blocks can be burned.
            doSkillActions(listOf(log, strippedLog), listOf(wood, strippedWood))
        }

        ItemValues.builtin {
            // Tier 2 values the seed at 32 and the log at 40.
            seed += (tierValue * 16).toInt()
            log += (tierValue * 20).toInt()
            // The remaining entries are expressed in terms of log and strippedLog, so they are
            // written after log's own assignment.
            strippedLog += log
            wood += log * 4 / 3
            strippedWood += strippedLog * 4 / 3
            planks += log * 9 / 40
        }

        EquipmentDetails.builtin {
            // The ranged details closure receives this kit explicitly, because this inside the
            // builder refers to the registry.
            CombatType.RANGED(WoodItemKitClosure3x1(this@WoodItemKit))
            // the staff of this wood (ItemStaffBasic reads "staff.<wood>"): a magic weapon held in the main hand
            this["staff.$materialName"] = EquipmentDetails.Builder(CombatType.MAGIC, WeaponDetails(AttackTimes.STAFF), null, null).apply {
                // At tier 2 the staff needs magic level 7 and adds 16 magic accuracy.
                skills { Skills.MAGIC += usageLevel }
                stats { EquipmentStats.magic.accuracy += (tierValue * 8).toInt() }
            }.build()
        }

        Constructions.builtin {
            // Half of the kit's experience per plank; tier 2 gives 25 experience and 4 nails.
            val expPerPlank = experience * 0.5
            val nailPerPlank = tierValue * 2.0
            // Only planks are flagged as a prefab.
            construction(planks, expPerPlank, nailPerPlank, 1.0, true)
            // A slab costs half a plank: 12.5 experience and ceil(2.0) = 2 nails at tier 2.
            construction(slab, expPerPlank, nailPerPlank, 0.5)
            construction(stairs, expPerPlank, nailPerPlank, 1.5)
            construction(fence, expPerPlank, nailPerPlank, 4.0 / 3.0)
            construction(fenceGate, expPerPlank, nailPerPlank, 2.0)
            construction(door, expPerPlank, nailPerPlank, 2.0)
            construction(altar, expPerPlank, nailPerPlank, 1.0)
            // The bin costs 7/3 planks, so tier 2 needs ceil(9.33) = 10 nails.
            construction(bin, expPerPlank, nailPerPlank, 7.0 / 3.0)
        }
    }
}
