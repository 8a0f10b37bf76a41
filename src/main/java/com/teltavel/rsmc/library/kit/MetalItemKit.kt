/*
 * Builds every block and item for one metal tier, deriving stats such as durability, harvest
 * level, efficiency and experience from `tierValue`. Blocks and items are registered through
 * `ItemLibrary` and read back through delegated properties, while tool, launcher and armor groups
 * come from `ToolSet`, `ProjectileLauncherItemKit` and `StandardArmorSet`. Getter properties
 * bundle these into arrays and lists for other code to iterate. After the properties declared
 * above it are set, the `init` block registers a burner skill action, a legs drop table and ranged
 * and melee equipment details.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.item.model.armor.GenericArmorModelSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.colors.ClawColor
import com.teltavel.rsmc.library.item.colors.CrossbowColor
import com.teltavel.rsmc.library.item.colors.ToolColor3D
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.kit.provider.RawResourceProvider
import com.teltavel.rsmc.library.tier.RSMCTier
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.Guides

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

/**
 * The value passed to `ItemKit` is the reciprocal of the tier, so tier 2.0 gives 0.5 and higher
 * tiers give smaller values. `specialAttacks` runs with the kit as receiver, so it can refer to
 * the kit's own weapons.
 */
class MetalItemKit(
	name: String,
	val tierValue: Double,
	val color: Int,
	after: List<Any>,
	woodColor: Int = Colors.Wood.oak.first,
	equipmentRenderers: EquipmentRendererSet = GenericArmorModelSet,
	maxUsesMultiplier: Int = 1,
	private val specialAttacks: MetalItemKit.() -> Map<Item, SpecialAttack> = { emptyMap() }
) : ItemKit(name, 1 / tierValue.toFloat(), "metal"), ArmorSetProvider, RawResourceProvider, LevelAndExpProvider {

	override val level = levelForTier(tierValue)
	private val maxUses = maxUsesForTier(tierValue) * maxUsesMultiplier
	internal val usageLevel = usageLevelForTier(tierValue)
	// Grows linearly with tier, e.g. 2.0 gives 2.0 * 15 - 5 = 25.0, and 1.0 gives 10.0.
	override val experience = (tierValue * 15) - 5

	// `toInt` truncates, so tiers 1.0 and 1.9 both give harvest level 2.
	private val harvestLevel = tierValue.toInt() + 1
	// Example: tier 2.0 gives 3.5 + 3.0 = 6.5.
	private val efficiency = 3.5f + (1.5f * tierValue.toFloat())
	internal val toolColor = ToolColor3D(woodColor, color)

	private val armorColor = ArmorColor(color)
	// Built once at construction and shared by every armor piece in `standardArmor`.
	internal val armorProps = ItemGroups.meleeArmor.props.m_41503_(maxUses).setNoRepair()

	// Unlike `armorProps`, this getter runs the whole chain again on every read, once for each
	// melee weapon that uses it.
	internal val meleeWeaponProps get() = ItemGroups.meleeWeapons.props.m_41503_(maxUses).setNoRepair()

	// `requiredResources` is handed to the closure that builds the weapon. The returned registry
	// object backs the `by` delegates below.
	private fun meleeWeapon(
		name: String,
		color: ItemColorDelegate,
		requiredResources: Int
	): RegistryObject<ItemDecoratableMeleeWeapon> = ItemLibrary.item(name, MetalItemKitMeleeWeaponClosure(this, color, requiredResources))

	// Blocks
	val storageBlock: Block by ItemFactories.solidStorageBlock(
		"block_$name",
		ItemGroups.smithing,
		color
	)

	val burner: BlockBurner by ItemLibrary.block(
		"block_burner_$name",
		ItemGroups.smithing
	) {
		// The second argument scales with tier, e.g. tier 2.0 gives 2400 and tier 0.5 gives 600.
		BlockBurner(METAL_PROPERTIES, (tierValue * 1200).toInt())
	}

	val statuette: BlockStatuette by ItemLibrary.block(
		"block_statuette_$name",
		ItemGroups.smithing
	) {
		// Passes the kit itself, so the statuette is tied to this metal.
		BlockStatuette(this, METAL_PROPERTIES)
	}

	val range: BlockRange by ItemLibrary.block(
		"block_range_$name",
		ItemGroups.cooking
	, MetalItemKitRangeClosure2(this))

	// A new array on each read. Reading it resolves all four delegated blocks.
	val blocks get() = arrayOf<Block>(storageBlock, burner, statuette, range)

	// Smithing
	val bar: Item by ItemLibrary.item("item_bar_$name") { Item(ItemGroups.smithing.props) }
	val scrap: Item by ItemLibrary.item("${name}_metal_scrap") { Item(ItemGroups.smithing.props) }
	val links: Item by ItemLibrary.item("item_links_$name", MetalItemKitLinksClosure2(this))
	val nails: Item by ItemLibrary.item("item_nails_$name", MetalItemKitNailsClosure2(this))

	// The bar is the resource that `RawResourceProvider` exposes for this metal.
	override val rawResource: Item get() = bar

	val smithingItems get() = arrayOf(bar, links, nails)

	// Fletching
	val arrowhead: Item by ItemLibrary.item("item_arrowhead_$name") { Item(ItemGroups.smithing.props) }
	val arrow: ItemAmmo by ItemLibrary.item("item_arrow_$name") { pile(ItemGroups.rangedWeapons) { ItemAmmo(it, ProjectileType.ARROW, color) } }

	val unfinishedBolt: Item by ItemLibrary.item("item_unfinished_bolt_$name", MetalItemKitUnfinishedBoltClosure2(this))
	val bolt: ItemAmmo by ItemLibrary.item("item_bolt_$name") { pile(ItemGroups.rangedWeapons) { ItemAmmo(it, ProjectileType.BOLT, color) } }

	val dartTip: Item by ItemLibrary.item("item_dart_tip_$name", MetalItemKitDartTipClosure2(this))
	val dart: ItemThrown by ItemLibrary.item("item_dart_$name", MetalItemKitDartClosure2(this))

	val javelinHead: Item by ItemLibrary.item("item_javelin_head_$name", MetalItemKitJavelinHeadClosure2(this))
	val javelin: ItemThrown by ItemLibrary.item("item_javelin_$name", MetalItemKitJavelinClosure2(this))
	val throwingKnife: ItemThrown by ItemLibrary.item("item_throwing_knife_$name", MetalItemKitThrowingKnifeClosure2(this))

	val limbs: Item by ItemLibrary.item("item_limbs_$name", MetalItemKitLimbsClosure2(this))

	// Uses the same `maxUses` as tools and armor, and the lambda prefixes the names the launcher
	// kit hands it with `item_`.
	val crossbow = ProjectileLauncherItemKit(
		"crossbow_$name",
		maxUses,
		ProjectileType.BOLT,
		2.5f,
		AttackTimes::CROSSBOW,
		CrossbowColor(color)
	) { "item_$it" }

	// Only the unstrung crossbow counts as a fletching item; the strung one is listed in
	// `repairables`.
	val fletchingItems get() = arrayOf<Item>(arrowhead, unfinishedBolt, dartTip, javelinHead, limbs, crossbow.unstrung)

	// Tools
	val toolSet = ToolSet(
		usageLevel,
		ToolColor3D(woodColor, color),
		RSMCTier.createAndSort(harvestLevel, maxUses, efficiency, resourceLocation, after),
		ItemGroups.tools.props.m_41499_(maxUses).setNoRepair(),
		GenericToolConstructors,
		{ bar },
		{ "item_${it}_$name" }
	)

	// These getters forward to `toolSet` so callers can reach tools straight from the kit.
	val hammer: ItemHammer get() = toolSet.hammer
	val spade: Item get() = toolSet.spade
	val hatchet: Item get() = toolSet.hatchet
	val pickaxe: Item get() = toolSet.pickaxe
	val hoe: Item get() = toolSet.hoe

	// Combat
	val dagger: ItemDecoratableMeleeWeapon by meleeWeapon("item_dagger_$name", toolColor, 1)
	// The last argument is the resource count passed to `meleeWeapon`. Claws use `ClawColor`,
	// while the other weapons share `toolColor`.
	val claw: ItemDecoratableMeleeWeapon by meleeWeapon("item_claw_$name", ClawColor(color), 4)
	val mace: ItemDecoratableMeleeWeapon by meleeWeapon("item_mace_$name", toolColor, 1)
	val sword: ItemDecoratableMeleeWeapon by meleeWeapon("item_sword_$name", toolColor, 2)
	val scimitar: ItemDecoratableMeleeWeapon by meleeWeapon("item_scimitar_$name", toolColor, 2)
	val battleaxe: ItemDecoratableMeleeWeapon by meleeWeapon("item_battleaxe_$name", toolColor, 4)
	val warhammer: ItemDecoratableMeleeWeapon by meleeWeapon("item_warhammer_$name", toolColor, 5)
	val greatsword: ItemDecoratableMeleeWeapon by meleeWeapon("item_greatsword_$name", toolColor, 6)

	// A new array on each read, with weapons in ascending order of that resource count except the
	// claw.
	val weapons get() = arrayOf(dagger, claw, mace, sword, scimitar, battleaxe, warhammer, greatsword)

	// Armor
	val standardArmor = StandardArmorSet(
		armorColor,
		armorProps,
		{ bar },
		equipmentRenderers,
		"metal/cape"
	) { "item_${it}_$name" }

	// Platelegs, chestplate and full helmet are registered here on top of the standard set's own
	// legs, body and head.
	val platelegs: ItemArmor by standardArmor.armor("item_platelegs_$name", RSMCEquipmentSlot.LEGS, 7, MetalItemKitPlatelegsClosure2)
	// The slot number, 8 here, is passed on to `standardArmor.armor`, and the lambda picks the
	// platebody entry from what it is given.
	val chestplate: ItemArmor by standardArmor.armor("item_chestplate_$name", RSMCEquipmentSlot.CHEST, 8) { it.platebody }
	val fullHelmet: ItemArmor by standardArmor.armor("item_helmet_full_$name", RSMCEquipmentSlot.HEAD, 6, MetalItemKitFullHelmetClosure2)

	val defender: ItemDecoratableMeleeWeapon by ItemLibrary.item("item_defender_$name", MetalItemKitDefenderClosure2(this))

	val boots: ItemArmor get() = standardArmor.boots
	val plateskirt: ItemArmor get() = standardArmor.legs

	val chainmail: ItemArmor get() = standardArmor.body
	val helmet: ItemArmor get() = standardArmor.head
	val gauntlets: ItemArmor get() = standardArmor.gloves
	val shield: ItemDecoratableMeleeWeapon get() = standardArmor.shield
	val platecape: ItemCape get() = standardArmor.cape

	// Uses platelegs, chestplate and the plain helmet, not the plateskirt, chainmail or full
	// helmet.
	override val armorSet: ArmorSet
		get() = ArmorSet(boots, platelegs, chestplate, helmet, gauntlets, shield, platecape)

	// These two lists differ only in plateskirt against platelegs. Both use the full helmet.
	val skirtSet get() = listOf<Item>(boots, plateskirt, chestplate, fullHelmet, gauntlets, platecape, shield)
	val legsSet get() = listOf<Item>(boots, platelegs, chestplate, fullHelmet, gauntlets, platecape, shield)

	// Declared before `init` because the drop table there reads it. Moving it below `init` would
	// leave it null when the table is registered.
	val legsTable = "item.${materialName}_legs"

	init {
		SkillActions.builtin {
			block("light", burner) { Skills.FIREMAKING += usageLevel to 0.0 }
		}
		ItemValues.builtin { }
		Constructions.builtin { }
		DropTables.builtin {
			// The table contains the two leg pieces, platelegs and plateskirt, and reading them
			// resolves their delegates.
			invoke(legsTable) { weighted(platelegs); weighted(plateskirt) }
		}
		Guides.builtin { }
		registerEquipment()
	}

	val armorItems
		get() = arrayOf<Item>(
			boots,
			platelegs,
			plateskirt,
			chestplate,
			chainmail,
			helmet,
			fullHelmet,
			gauntlets,
			shield,
			platecape
		)

	// Concatenates the tools, weapons, strung crossbow, every armor item and the defender into a
	// new array on each read.
	val repairables: Array<Item>
		get() = toolSet.items + weapons + crossbow.strung + armorItems + defender

	private fun registerEquipment() {
		EquipmentDetails.builtin {
			// Shifts the tier down by one, so tier 1.0 passes 0.0 to the equipment closures.
			val tier = tierValue - 1.0
			// Evaluated once per registration, and the same map is given to both the ranged and
			// the melee closures.
			val attacks = this@MetalItemKit.specialAttacks(this@MetalItemKit)
			this(CombatType.RANGED, MetalItemKitRegisterEquipmentClosure1x1(this@MetalItemKit, attacks, tier))
			this(CombatType.MELEE, MetalItemKitRegisterEquipmentClosure1x2(this@MetalItemKit, attacks, tier))
		}
	}

	// Lets code outside the kit apply the `skills` extension to a builder it holds.
	fun skills(builder: EquipmentDetails.Builder) = builder.skills()

	// Adds a Defence requirement at this kit's `usageLevel`.
	internal fun EquipmentDetails.Builder.skills() {
		skills {
			plusAssign(Skills.DEFENCE, usageLevel)
		}
	}

	companion object {
		/**
		 * One shared properties object, used by both the burner and the statuette.
		 */
		internal val METAL_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76279_)
			.m_60918_(SoundType.f_56743_)
			.m_60913_(4.0f, 10000.0f)
			.m_60999_()
	}
}
