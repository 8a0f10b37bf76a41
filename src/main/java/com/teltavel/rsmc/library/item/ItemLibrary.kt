/*
 * Registers the mod's blocks, items and spawn eggs through two Forge deferred registers and
 * exposes them as properties of one Kotlin object. Each delegated property holds a RegistryObject
 * from the block, item or related helpers, which queue a supplier that runs only when the
 * register's event fires. The init blocks add more entries and builtin data as side effects, in
 * source order. register(bus) attaches both registers to the mod event bus. postInit() later walks
 * the block registry to assign default masses by material, so it only sees blocks registered by
 * then. Groups of related items come from kit objects held in fields, and derived lists such as
 * commonLogs, feathers and resourceSpiritProviders combine them.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BannerBlock
import com.teltavel.rsmc.block.BlockAbyssal
import com.teltavel.rsmc.block.BlockAbyssalPassage
import com.teltavel.rsmc.block.BlockAbyssalRotated
import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.BlockBank
import com.teltavel.rsmc.block.BlockBankDeposit
import com.teltavel.rsmc.block.BlockBirdSnare
import com.teltavel.rsmc.block.BlockCompost
import com.teltavel.rsmc.block.BlockDeadfall
import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockItemExchange
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockPOH
import com.teltavel.rsmc.block.BlockReturnPortal
import com.teltavel.rsmc.block.BlockRuneEssencePortal
import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.WallBannerBlock
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.BlockEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.BlockEntityWorkbench
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.eventhandler.legacy
import com.teltavel.rsmc.item.BannerItem
import com.teltavel.rsmc.item.DropRollingItem
import com.teltavel.rsmc.item.ItemAbyssalBook
import com.teltavel.rsmc.item.ItemAbyssalWhip
import com.teltavel.rsmc.item.ItemAnimaExtractor
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemArtisan
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemClueScroll
import com.teltavel.rsmc.item.ItemCompostBucket
import com.teltavel.rsmc.item.ItemConstructionPrefab
import com.teltavel.rsmc.item.ItemDestroyer
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemEmptyVial
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.ItemExperienceLamp
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemInfernoAdze
import com.teltavel.rsmc.item.ItemItemSet
import com.teltavel.rsmc.item.ItemLiquidVial
import com.teltavel.rsmc.item.ItemLockbox
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemRecycler
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.ItemSandBucket
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.ItemStaffBasic
import com.teltavel.rsmc.item.ItemTinderbox
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.mass
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.mass.StaticMass
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.kits.BarrowsItems
import com.teltavel.rsmc.library.item.kits.BerryKits
import com.teltavel.rsmc.library.item.kits.CraftingKits
import com.teltavel.rsmc.library.item.kits.CropKits
import com.teltavel.rsmc.library.item.kits.FishKits
import com.teltavel.rsmc.library.item.kits.FruitKits
import com.teltavel.rsmc.library.item.kits.GemKits
import com.teltavel.rsmc.library.item.kits.GhostlyItems
import com.teltavel.rsmc.library.item.kits.GodKits
import com.teltavel.rsmc.library.item.kits.HerbKits
import com.teltavel.rsmc.library.item.kits.JewelryItems
import com.teltavel.rsmc.library.item.kits.LeatherKits
import com.teltavel.rsmc.library.item.kits.MetalKits
import com.teltavel.rsmc.library.item.kits.OreKits
import com.teltavel.rsmc.library.item.kits.PotionItems
import com.teltavel.rsmc.library.item.kits.RuneKits
import com.teltavel.rsmc.library.item.kits.ThirdAgeItems
import com.teltavel.rsmc.library.item.kits.VanillaWoodKits
import com.teltavel.rsmc.library.item.kits.WoodKits
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.CookingItemKit
import com.teltavel.rsmc.library.kit.ResourceSpiritProvider
import com.teltavel.rsmc.library.kit.SeaweedItemKit
import com.teltavel.rsmc.library.tier.RSMCTier
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.util.deferred
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.getValue

import java.awt.Color

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraft.world.level.material.MaterialColor
import net.minecraft.world.level.material.PushReaction
import net.minecraftforge.common.ForgeSpawnEggItem
import net.minecraftforge.common.TierSortingRegistry
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * As a Kotlin object this is initialized on first access, running every property initializer and
 * init block top to bottom. All the register calls below happen at that moment, so the object must
 * be touched before the deferred registers' event fires, which is when Forge stops accepting new
 * entries.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object ItemLibrary {

    val hardWood: Material = Material(MaterialColor.f_76411_, false, true, true, true, true, false, PushReaction.NORMAL)

    /**
     * Both registers come from the project's deferred() extension on the Forge registries. They
     * receive every entry added below, and register(bus) is the only place they are attached to an
     * event bus.
     */
    private val BLOCKS: DeferredRegister<Block> = ForgeRegistries.BLOCKS.deferred()
    private val ITEMS: DeferredRegister<Item> = ForgeRegistries.ITEMS.deferred()

    /**
     * Maps the old generated log names to the vanilla logs
     */
    init {
        Blocks.f_50003_ legacy "acacia_log_gen"
        Blocks.f_50001_ legacy "birch_log_gen"
        Blocks.f_50000_ legacy "spruce_log_gen"
        Blocks.f_50002_ legacy "jungle_log_gen"
        Blocks.f_49999_ legacy "oak_log_gen"
        Blocks.f_50004_ legacy "dark_oak_log_gen"
        Blocks.f_50695_ legacy "crimson_stem_gen"
        Blocks.f_50686_ legacy "warped_stem_gen"
    }

    /**
     * Stored as a val, so every reader gets this same Properties instance rather than a fresh
     * builder, unlike portalProps and trapProps further down, which are getters.
     */
    internal val ironUtilityProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(10.0F, 10000.0F).m_60999_()
    internal val woodUtilityProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(4.0F, 10000.0F)
    /**
     * The config flag is read once, when the object initializes, so later changes to it have no
     * effect here. When it is true the server blocks share the ironUtilityProps instance.
     * Otherwise they get their own builder whose first float argument is -1 instead of 10.
     */
    internal val serverBlockProps: BlockBehaviour.Properties = if (RSMCConfig.serverBlockCrafting.get()) ironUtilityProps else BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(-1.0F, 10000.0F)

    /**
     * Each `by block(...)` registers a block and a matching block item under the same name. The
     * item is placed in the given creative tab, and the property read goes through the imported
     * getValue delegate on the returned RegistryObject.
     */
    val smelter: BlockSmelter by block("block_smelter", ItemGroups.smithing, ItemLibrarySmelterClosure2)
    val anvil: BlockAnvil by block("block_smithing_anvil", ItemGroups.smithing, ItemLibraryAnvilClosure2)
    val crucible: BlockUtility<BlockEntityPotionCrucible> by block("block_potion_crucible", ItemGroups.herblore, ItemLibraryCrucibleClosure2)
    val charmingTable: BlockUtility<BlockEntityCharmingTable> by block("block_charming_table", ItemGroups.magic, ItemLibraryCharmingTableClosure2)
    val artisanTable: BlockUtility<BlockEntityArtisanTable> by block("block_artisan_table", ItemGroups.crafting, ItemLibraryArtisanTableClosure2)
    val workbench: BlockUtility<BlockEntityWorkbench> by block("block_workbench", ItemGroups.crafting, ItemLibraryWorkbenchClosure2)
    val bank: BlockBank by block("block_bank", ItemGroups.special, ItemLibraryBankClosure2)
    val bankDeposit: BlockBankDeposit by block("block_bank_deposit", ItemGroups.special, ItemLibraryBankDepositClosure2)
    val itemExchange: BlockItemExchange by block("block_item_exchange", ItemGroups.special, ItemLibraryItemExchangeClosure2)

    val pohTeleporter: BlockPOH by block("block_poh_teleporter", ItemGroups.special, ItemLibraryPohTeleporterClosure2)
    val compost: BlockCompost by block("compost", ItemGroups.farming, ItemLibraryCompostClosure2)

    /**
     * No tab is passed here, so the block item is still registered but block() hands null to its
     * item supplier as the group. The same applies to bonfire.
     */
    val emptyOre: BlockEmptyOre by block("block_ore_empty", supplier = ItemLibraryEmptyOreClosure2)
    /**
     * Ore and storage blocks come from ItemFactories rather than the local block helper. Their
     * delegates still resolve through RegistryObject.
     */
    val essenceOre: Block by ItemFactories.oreBlock("block_ore_essence", 0, 2F, Colors.Ore.essence)
    val gemOre: Block by ItemFactories.oreBlock("block_ore_gem", 3, 7F, Colors.Ore.gem)

    val runeEssenceBlock: Block by ItemFactories.solidStorageBlock("block_rune_essence", ItemGroups.runecrafting, Colors.Ore.essence)
    val runeAltarStone: Block by block("block_rune_altar_stone", ItemGroups.runecrafting, ItemLibraryRuneAltarStoneClosure2)
    val runeEssencePortal: BlockRuneEssencePortal by block("block_portal_rune_essence", ItemGroups.runecrafting, ItemLibraryRuneEssencePortalClosure2)
    val runeEssenceReturnPortal: BlockReturnPortal by block("block_return_portal_rune_essence", ItemGroups.runecrafting, ItemLibraryRuneEssenceReturnPortalClosure2)

    val deadfallTrap: BlockDeadfall by block("block_trap_deadfall", ItemGroups.fletching, ItemLibraryDeadfallTrapClosure2)
    val birdSnare: BlockBirdSnare by block("block_trap_bird_snare", ItemGroups.fletching, ItemLibraryBirdSnareClosure2)

    val bonfire: BlockFire by block("bonfire", supplier = ItemLibraryBonfireClosure2)
    val ectofuntusBlock: Block by block("ectofuntus_block", ItemGroups.magic, ItemLibraryEctofuntusBlockClosure2)

    val abyssalPassage: BlockAbyssalPassage by block("abyssal_passage", ItemGroups.runecrafting, ItemLibraryAbyssalPassageClosure2)
    val abyssalBoil: BlockAbyssal by block("abyssal_boil", ItemGroups.runecrafting, ItemLibraryAbyssalBoilClosure2)
    val abyssalGap: BlockAbyssalRotated by block("abyssal_gap", ItemGroups.runecrafting, ItemLibraryAbyssalGapClosure2)
    val abyssalEyes: BlockAbyssalRotated by block("abyssal_eyes", ItemGroups.runecrafting, ItemLibraryAbyssalEyesClosure2)
    val abyssalRock: BlockAbyssal by block("abyssal_rock", ItemGroups.runecrafting, ItemLibraryAbyssalRockClosure2)
    val abyssalTendrils: BlockAbyssal by block("abyssal_tendrils", ItemGroups.runecrafting, ItemLibraryAbyssalTendrilsClosure2)

    /**
     * Both banner blocks go through blockWithoutItem, so neither gets an automatic block item. One
     * item is registered separately below under the same name "banner", which does not clash
     * because blocks and items live in separate registers.
     */
    val banner: BannerBlock by blockWithoutItem("banner", ItemLibraryBannerClosure2)
    val wallBanner: WallBannerBlock by blockWithoutItem("wall_banner", ItemLibraryWallBannerClosure2)
    val bannerItem: BannerItem by item("banner", ItemLibraryBannerItemClosure2)

    /**
     * Kept private behind the coin getter, so outside code reads the coin through a plain property
     * without seeing the delegate.
     */
    private val goldCoin: Item by item("item_gold_coin", ItemLibraryGoldCoinClosure2)
    val coin: Item get() = goldCoin

    /**
     * simpleTool registers an ItemArtisan from one shared supplier, so tools made this way differ
     * only by registry name.
     */
    val chisel: ItemArtisan by simpleTool("item_chisel")
    val knife: ItemArtisan by simpleTool("item_knife")
    val stoneHammer: ItemHammer by item("item_hammer_stone", ItemLibraryStoneHammerClosure2)
    val tinderbox: ItemTinderbox by item("tinderbox", ItemLibraryTinderboxClosure2)
    val headlessArrow: Item by item("headless_arrow", ItemLibraryHeadlessArrowClosure2)

    /**
     * Declared above the fishing tool properties, so the list already exists when those
     * initializers run.
     */
    val fishingTools = ArrayList<Item>()
    val smallFishingNet: ItemFishingBase by fishingTool("item_fishing_small_net")
    val bigFishingNet: ItemFishingBase by fishingTool("item_fishing_big_net")
    val baitFishingRod: ItemFishingBase by fishingTool("item_fishing_bait_rod")
    val lureFishingRod: ItemFishingBase by fishingTool("item_fishing_lure_rod")
    val fishingCage: ItemFishingBase by fishingTool("item_fishing_cage")
    val fishingHarpoon: ItemFishingBase by fishingTool("item_fishing_harpoon")

    val resourceSpirit: Item by item("resource_spirit", ItemLibraryResourceSpiritClosure2)

    /**
     * All ore types
     */
    val ore = OreKits

    val ebonyOre: Item by item("ebony_ore", ItemLibraryEbonyOreClosure2)

    /**
     * Every metal type
     */
    val metal = MetalKits

    val nail: Item by item("nail", ItemLibraryNailClosure2)

    val crafting = CraftingKits

    /**
     * Wood Kit containing generic wood children
     */
    val wood = WoodKits
    /**
     * The log comes from the common wood kit's own helper rather than block(), so its registration
     * follows that kit's rules.
     */
    val log: BlockLog by wood.common.log("log")

    val vanillaWood = VanillaWoodKits
    /**
     * Rebuilt on every read. It concatenates the logLike blocks of every vanilla wood kit with
     * those of the common wood kit, in that order.
     */
    val commonLogs: List<Block> get() = vanillaWood.flatMap { it.logLike } + wood.common.logLike

    val leather = LeatherKits

    // Runecrafting Items
    val runeEssence: Item by item("item_rune_essence", ItemLibraryRuneEssenceClosure2)
    val animaStone: Item by item("anima_stone", ItemLibraryAnimaStoneClosure2)
    val unchargedOrb: Item by item("item_orb_uncharged", ItemLibraryUnchargedOrbClosure2)
    val ruinsReturnPortal: BlockReturnPortal by block("block_return_portal_ruins", ItemGroups.runecrafting, ItemLibraryRuinsReturnPortalClosure2)
    val obscureTalisman: DropRollingItem by item("obscure_talisman", ItemLibraryObscureTalismanClosure2)

    val rune = RuneKits

    val gem = GemKits

    val ballOfWool: Item by item("item_wool_ball", ItemLibraryBallOfWoolClosure2)
    val bowstring: Item by item("item_bowstring", ItemLibraryBowstringClosure2)
    val arrowShaft: Item by item("item_arrowshaft", ItemLibraryArrowShaftClosure2)
    val javelinShaft: Item by item("item_javelin_shaft", ItemLibraryJavelinShaftClosure2)
    val crossbowStock: Item by item("item_crossbow_stock", ItemLibraryCrossbowStockClosure2)

    // Jewelry Crafting
    val ringMould: ItemArtisan by simpleTool("item_mould_ring")
    val necklaceMould: ItemArtisan by simpleTool("item_mould_necklace")
    val braceletMould: ItemArtisan by simpleTool("item_mould_bracelet")
    val amuletMould: ItemArtisan by simpleTool("item_mould_amulet")

    // Cooking
    val fish = FishKits
    /**
     * The name and float go straight to CookingItemKit, which builds its items with the given
     * supplier.
     */
    val bird = CookingItemKit("bird", 60F, ItemLibraryBirdClosure)

    /**
     * Each feather helper registers "item_feather_<name>", so this entry is "item_feather_red",
     * tinted with the colour passed in.
     */
    val redFeather: Item by feather("red", Colors.red.base)
    val yellowFeather: Item by feather("yellow", Colors.yellow.base)
    val orangeFeather: Item by feather("orange", Colors.orange.base)
    val blueFeather: Item by feather("blue", Colors.blue.base)
    val greenFeather: Item by feather("green", Colors.green.base)
    val cyanFeather: Item by feather("cyan", Colors.cyan.base)

    /**
     * A new array is built on each read: one vanilla item first, then the six coloured feathers,
     * for seven entries. Because it is a getter, it can use coloredFeathers even though that is
     * declared after it.
     */
    val feathers: Array<Item> get() = arrayOf(Items.f_42402_, *coloredFeathers)
    /**
     * Also rebuilt on every read, always in the order red, yellow, orange, blue, green, cyan.
     */
    val coloredFeathers: Array<Item> get() = arrayOf(redFeather, yellowFeather, orangeFeather, blueFeather, greenFeather, cyanFeather)

    val kebbit = CookingItemKit("kebbit", 80F, ItemLibraryKebbitClosure)

    // Herblore Items
    val unidentifiedHerb: DropRollingItem by item("unidentified_herb", ItemLibraryUnidentifiedHerbClosure2)

    val herb = HerbKits

    val emptyVial: ItemEmptyVial by item("item_empty_vial", ItemLibraryEmptyVialClosure2)
    val vialOfWater: ItemLiquidVial by item("item_liquid_water", ItemLibraryVialOfWaterClosure2)

    // Farming
    val fruit = FruitKits

    // potions
    val potion = PotionItems

    val handfulOfSeeds: DropRollingItem by item("handful_of_seeds", ItemLibraryHandfulOfSeedsClosure2)
    val compostBucket: ItemCompostBucket by item("compost_bucket", ItemLibraryCompostBucketClosure2)

    val crop = CropKits

    val berry = BerryKits

    // Bird Nests
    val emptyBirdNest: Item by item("item_empty_nest", ItemLibraryEmptyBirdNestClosure2)
    val birdNest: DropRollingItem by item("item_seed_nest", ItemLibraryBirdNestClosure2)

    val jewelry = JewelryItems

    // Bones and other remains
    val bones: ItemRemains by remains("bones", ItemLibraryBonesClosure2)
    /**
     * remains() takes an Int-to-Int function in place of a supplier and hands it to the
     * ItemRemains supplier.
     */
    val ashes: ItemRemains by remains("ashes", ItemLibraryAshesClosure2)
    val dragonBones: ItemRemains by remains("dragon_bones", ItemLibraryDragonBonesClosure2)

    init {
        // Runs at this point in the initialization order, so the builtin skill actions are added
        // after every property declared above has already been registered.
        SkillActions.builtin(ItemLibraryClosure)
    }

    val ectoplasm: Item by item("ectoplasm", ItemLibraryEctoplasmClosure2)
    val staff: ItemStaff by item("item_staff", ItemLibraryStaffClosure2)
    val elementalStaff: ItemElementalStaff by item("item_elemental_staff", ItemLibraryElementalStaffClosure2)
    val bucketOfSand: ItemSandBucket by item("item_sand_bucket", ItemLibraryBucketOfSandClosure2)
    val sodaAsh: Item by item("item_soda_ash", ItemLibrarySodaAshClosure2)
    val moltenGlass: Item by item("item_molten_glass", ItemLibraryMoltenGlassClosure2)
    /**
     * Unlike the other kits, this one is constructed here with a name, a Double and a colour,
     * rather than taken from a kit object.
     */
    val seaweed = SeaweedItemKit("seaweed", 3.3, Colors.cyan.base)

    val constructionPrefab: ItemConstructionPrefab by item("item_construction_prefab", ItemLibraryConstructionPrefabClosure2)

    // Combat items
    val spellTablet: ItemSpellTablet by item("item_spell_tablet", ItemLibrarySpellTabletClosure2)
    val graniteMaul: ItemMeleeWeapon by item("item_granite_maul", ItemLibraryGraniteMaulClosure2)
    val blackMask: ItemUndecoratableArmor by item("item_black_mask", ItemLibraryBlackMaskClosure2)
    val nosePeg: ItemUndecoratableArmor by item("nose_peg", ItemLibraryNosePegClosure2)
    val abyssalWhip: ItemAbyssalWhip by item("item_abyssal_whip", ItemLibraryAbyssalWhipClosure2)

    /**
     * All values related to the Barrows tombs
     */
    val barrows = BarrowsItems

    val abyssalBook: ItemAbyssalBook by item("abyssal_book", ItemLibraryAbyssalBookClosure2)
    val antiDragonShield: ItemMeleeWeapon by item("item_antidragon_shield", ItemLibraryAntiDragonShieldClosure2)
    val ancientStaff: ItemStaffBasic by item("item_staff_ancient", ItemLibraryAncientStaffClosure2)

    // Ghostly Items
    val ghostly = GhostlyItems

    // Item sets
    val itemSet: ItemItemSet by item("item_item_set", ItemLibraryItemSetClosure2)

    // Lock boxes
    val casket: ItemLockbox by item("casket", ItemLibraryCasketClosure2)

    // Experience Lamps
    val experienceLamp: ItemExperienceLamp by item("experience_lamp", ItemLibraryExperienceLampClosure2)

    val godswordShard: Item by item("godsword_shard", ItemLibraryGodswordShardClosure2)
    val godswordBlade: Item by item("godsword_blade", ItemLibraryGodswordBladeClosure2)

    val god = GodKits

    val clueScroll: ItemClueScroll by item("clue_scroll", ItemLibraryClueScrollClosure2)

    val thirdAge = ThirdAgeItems

    /**
     * The tier is created and registered with Forge's TierSortingRegistry during initialization,
     * under the mod's "inferno_adze" resource location. Listing dragon metal's resource location
     * as the only tier before it and none after makes the sorting registry place it above that
     * tier. It is declared before infernoAdze, so it already exists whenever that item's supplier
     * runs.
     */
    internal val infernoAdzeTier = RSMCTier(
        9,
        -1,
        15f,
    ).apply { TierSortingRegistry.registerTier(this, "inferno_adze".rsmcRL(), listOf(metal.dragon.resourceLocation), emptyList()) }

    val infernoAdze: ItemInfernoAdze by item("inferno_adze", ItemLibraryInfernoAdzeClosure2)

    // tool
    val bonecrusher: ItemDestroyer by item("bonecrusher", ItemLibraryBonecrusherClosure2)
    val recycler: ItemRecycler by item("recycler", ItemLibraryRecyclerClosure2)
    val animaExtractor: ItemAnimaExtractor by item("anima_extractor", ItemLibraryAnimaExtractorClosure2)
    val herbicide: ItemDestroyer by item("herbicide", ItemLibraryHerbicideClosure2)
    val seedicide: ItemDestroyer by item("seedicide", ItemLibrarySeedicideClosure2)
    val partyHat: ItemArmor by item("party_hat", ItemLibraryPartyHatClosure2)

    // Metal Dragon Spawn Eggs
    init {
        // The with block brings the Colors.Metal members into scope, so the array holds six metal
        // colours in a fixed order.
        with(Colors.Metal) {
            val integers = arrayOf(bronze, iron, steel, mithril, adamant, rune)

            // zip pairs colours and dragons by position and stops at the shorter list, so both
            // sides must keep matching order. The spawnEggFor result is discarded: these eggs are
            // registered but have no property.
            integers.zip(EntityLibrary.MetalDragons.all).forEach { (color, dragon) ->
                val name = dragon.entityType.id.m_135815_()
                // The secondary colour is the metal colour brightened twice through
                // java.awt.Color, where each step divides a channel by 0.7 and caps it at 255. A
                // channel of 100 becomes 142 and then 202. Color(int) ignores the input's top
                // byte, so rgb returns the result with full alpha.
                spawnEggFor(name, color to Color(color).brighter().brighter().rgb, dragon.entityType::get)
            }
        }
    }

    // Barrow Spawn Eggs
    init {
        // Every barrows entity gets the same primary and secondary egg colours. Only the registry
        // name, built from each entity's id, differs.
        val wightEgg = Color(105, 33, 110).rgb to Color(184, 45, 215).rgb
        EntityLibrary.barrows.forEach { wight ->
            val name = wight.id.m_135815_()
            spawnEggFor(name, wightEgg, wight::get)
        }
    }

    /**
     * spawnEggFor appends "_spawn_egg", so this item is registered as "abyssal_leech_spawn_egg".
     * The entity type is passed as a function reference, so it is only fetched when the item
     * supplier runs.
     */
    val abyssalLeechSpawnEgg: ForgeSpawnEggItem by spawnEggFor("abyssal_leech", Color(127, 0, 63).rgb to Color(127, 100, 0).rgb, EntityLibrary.abyssalLeech.entityType::get)
    val abyssalGuardianSpawnEgg: ForgeSpawnEggItem by spawnEggFor("abyssal_guardian", Color(127, 63, 0).rgb to Color(127, 0, 100).rgb, EntityLibrary.abyssalGuardian.entityType::get)
    val abyssalWalkerSpawnEgg: ForgeSpawnEggItem by spawnEggFor("abyssal_walker", Color(127, 0, 0).rgb to Color(127, 63, 0).rgb, EntityLibrary.abyssalWalker.entityType::get)
    val abyssalDemonSpawnEgg: ForgeSpawnEggItem by spawnEggFor("abyssal_demon", Color(127, 63, 63).rgb to Color(127, 0, 63).rgb, EntityLibrary.abyssalDemon.entityType::get)

    val crawlingHandSpawnEgg: ForgeSpawnEggItem by spawnEggFor("crawling_hand", Color(255, 200, 200).rgb to Color(127, 100, 100).rgb, EntityLibrary.crawlingHand.entityType::get)

    val bloodveldSpawnEgg: ForgeSpawnEggItem by spawnEggFor("bloodveld", Color(255, 0, 127).rgb to Color(255, 63, 127).rgb, EntityLibrary.bloodveld.entityType::get)

    val aberrantSpectreSpawnEgg: ForgeSpawnEggItem by spawnEggFor("aberrant_spectre", Color(0, 127, 0).rgb to Color(127, 255, 127).rgb, EntityLibrary.aberrantSpectre.entityType::get)

    val gargoyleSpawnEgg: ForgeSpawnEggItem by spawnEggFor("gargoyle", Color(127, 127, 127).rgb to Color(63, 63, 63).rgb, EntityLibrary.gargoyle.entityType::get)
    val lesserDemonSpawnEgg: ForgeSpawnEggItem by spawnEggFor("lesser_demon", Color(127, 0, 0).rgb to Color(255, 0, 0).rgb, EntityLibrary.lesserDemon.entityType::get)
    val greaterDemonSpawnEgg: ForgeSpawnEggItem by spawnEggFor("greater_demon", Color(255, 0, 0).rgb to Color(127, 0, 0).rgb, EntityLibrary.greaterDemon.entityType::get)
    val blackDemonSpawnEgg: ForgeSpawnEggItem by spawnEggFor("black_demon", Color(63, 63, 63).rgb to Color(255, 255, 255).rgb, EntityLibrary.blackDemon.entityType::get)

    val goblinSpawnEgg: ForgeSpawnEggItem by spawnEggFor("goblin", Color(42, 191, 42).rgb to Color(129, 161, 4).rgb, EntityLibrary.goblin.entityType::get)

    // Chromatic Dragons
    init {
        // Only dragonhide leather kits are kept. They are then paired by position with the
        // chromatic dragon families, so both sequences must list the colours in the same order,
        // and zip drops any extras on the longer side.
        leather
            .filter { it.isDragonhide }
            .zip(EntityLibrary.ChromaticDragons.all)
            .forEach { (kit, family) ->
                spawnEggFor("baby_${family.type}_dragon", kit.color to Color(kit.color).brighter().brighter().brighter().rgb, family.baby.entityType::get)
                // The adult egg reverses the scheme, with a three-step darkened primary and the
                // hide colour as secondary. Each darker() step multiplies a channel by 0.7, so 200
                // becomes 140, then 98, then 68.
                spawnEggFor("${family.type}_dragon", Color(kit.color).darker().darker().darker().rgb to kit.color, family.adult.entityType::get)
            }
    }

    // Cosmetics
    val skillCape: ItemSkillCape by item("skill_cape", ItemLibrarySkillCapeClosure2)
    val banknote: ItemBanknote by item("item_banknote", ItemLibraryBanknoteClosure2)
    val magicNotepaper: Item by item("magic_notepaper", ItemLibraryMagicNotepaperClosure2)

    /**
     * Computed once, at initialization, by combining the ore, wood and vanilla wood kits into one
     * list. Those fields are declared above, so they are already set when this runs.
     */
    val resourceSpiritProviders: List<ResourceSpiritProvider> = ore + wood + vanillaWood

    /**
     * registerMass reads whatever ForgeRegistries.BLOCKS holds at the moment of the call. Calling
     * this before blocks are registered would leave them without a default mass.
     */
    fun postInit() {

        // Add default mass values to blocks
        registerMass()
    }

    init {
        // Added near the end of initialization, after every item and block property above has been
        // created.
        Guides.builtin(ItemLibraryClosure7)
        PotionIngredients.builtin(ItemLibraryClosure8)
    }

    /**
     * Both registers must be attached to the bus for any of the queued suppliers to run. Until
     * then, the delegated properties have no registered value behind them.
     */
    fun register(bus: IEventBus) {
        BLOCKS.register(bus)
        ITEMS.register(bus)
    }

    /**
     * Registers mass values for given block materials
     */
    private fun registerMass() {
        // Four materials are mapped to fixed masses of 0.5, 0.25, 0.1 and 0.05. A block whose
        // material matches none of them is not touched here.
        addMassForAll(Material.f_76279_, StaticMass(0.5))
        addMassForAll(Material.f_76278_, StaticMass(0.25))
        addMassForAll(Material.f_76320_, StaticMass(0.1))
        addMassForAll(Material.f_76314_, StaticMass(0.05))
    }

    /**
     * Goes through every registered block, keeps those whose default state reports the given
     * material, and assigns the provider through the project's mass extension on the value
     * m_5456_() returns.
     */
    private fun addMassForAll(material: Material, mass: MassProvider) =
        ForgeRegistries.BLOCKS
            .filter { it.m_49966_().m_60767_() == material }
            .forEach { block -> block.m_5456_().mass = mass }

    /**
     * Syntax sugar for registering blocks
     */
    fun <T : Block> block(name: String, group: CreativeModeTab? = null, supplier: () -> T): RegistryObject<T> = blockWithoutItem(name, supplier).apply {
        // The item is registered under the block's own name, and the block's RegistryObject is
        // passed to its supplier so the block can be resolved when items are created. The block's
        // RegistryObject, not the item's, is what this function returns.
        item(name, ItemLibraryBlockClosure(this, group))
    }

    /**
     * Syntax sugar for registering items
     */
    fun <T : Item> item(name: String, supplier: () -> T): RegistryObject<T> = ITEMS.register(name) { supplier() }

    /**
     * Public, so other code can register ItemSeed entries with a colour using the same item
     * helper.
     */
    fun seed(name: String, color: Int): RegistryObject<ItemSeed> = item(name, ItemLibrarySeedClosure(color))

    /**
     * Don't provide an item for a block
     */
    private fun <T : Block> blockWithoutItem(name: String, supplier: () -> T): RegistryObject<T> = BLOCKS.register(name) { supplier() }

    /**
     * Being a getter, each read builds a new Properties, unlike the vals above, which hand the
     * same instance to every reader. The first float passed is -1, as in the non-crafting server
     * block props.
     */
    internal val portalProps: BlockBehaviour.Properties get() = BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1f, 10000f).m_60955_()

    /**
     * Also a getter that builds fresh Properties on each read, with 2 as the first float argument.
     */
    internal val trapProps: BlockBehaviour.Properties get() = BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2f, 10000f).m_60955_()

    /**
     * @param name The resource location name
     */
    private fun simpleTool(name: String): RegistryObject<ItemArtisan> = item(name, ItemLibrarySimpleToolClosure)

    /**
     * Every fishing tool shares one supplier, so the six tools above differ only by registry name.
     */
    private fun fishingTool(name: String): RegistryObject<ItemFishingBase> = item(name, ItemLibraryFishingToolClosure)

    /**
     * Returns true if this item is organic
     */
    fun isOrganic(stack: ItemStack): Boolean {
        // Only the stack's item is compared, so count and any other stack data do not affect the
        // answer.
        val item = stack.m_41720_()

        // Returns true as soon as any clean herb or any crop, fruit or berry harvest item matches,
        // checking in that order. It returns false for everything else, including items from other
        // kits.
        return herb.any { it.clean == item } || crop.any { it.harvest == item } ||
                fruit.any { it.harvest == item } || berry.any { it.harvest == item }
    }

    private fun feather(name: String, color: Int): RegistryObject<Item> = item("item_feather_$name", ItemLibraryFeatherClosure(color))

    /**
     * Internal, and registers ItemEquippableJewelry with the given slot and renderer passed into
     * its supplier.
     */
    internal fun jewelry(name: String, type: RSMCEquipmentSlot, renderer: EquipmentRenderer): RegistryObject<ItemEquippableJewelry> = item(name, ItemLibraryJewelryClosure(type, renderer))

    private fun remains(name: String, getAmountFromLevel: (Int) -> Int): RegistryObject<ItemRemains> = item(name, ItemLibraryRemainsClosure(getAmountFromLevel))

    /**
     * Creates a spawn egg for the given entity type with the given colors
     */
    fun spawnEggFor(name: String, colors: Pair<Int, Int> = 0 to 0xFF_FF_FF, type: () -> EntityType<out Mob>): RegistryObject<ForgeSpawnEggItem> =
        item(name + "_spawn_egg", ItemLibrarySpawnEggForClosure(type, colors))
}
