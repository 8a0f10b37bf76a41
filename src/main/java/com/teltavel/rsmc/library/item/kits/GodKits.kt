package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.god.GodItemKit
import com.teltavel.rsmc.library.kit.god.GodWarsKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.item.Item

/**
 * Each val registers its kit with the "god" kit system as it is initialised, in declaration order.
 * Every kit here also adds 5 to Skills.PRAYER.
 */
object GodKits : KitSystem<GodItemKit>("god") {

	/**
	 * Each kit is built from a name, a colour, an optional GodWarsKit.Data and a block of bonuses
	 * applied through plusAssign. The Data holds the item group properties, the combat type and a
	 * lambda that returns the armour model.
	 */
	val armadyl = register(GodItemKit(
		"armadyl",
		Colors.Gods.armadyl,
		GodWarsKit.Data(
			ItemGroups.rangedArmor.props.m_41487_(1),
			CombatType.RANGED,
			model = { ArmorModels.GodWars.armadyl }),
		{
			// This ranged kit gains 10 ranged accuracy.
			plusAssign(EquipmentStats.ranged.accuracy, 10)
			plusAssign(Skills.PRAYER, 5)
		}
	))

	val bandos = register(GodItemKit(
		"bandos",
		Colors.Gods.bandos,
		GodWarsKit.Data(
			ItemGroups.meleeArmor.props.m_41487_(1),
			CombatType.MELEE,
			model = { ArmorModels.GodWars.bandos }),
		{
			plusAssign(EquipmentStats.powerMelee, 2)
			plusAssign(Skills.PRAYER, 5)
		}
	))

	/**
	 * Guthix passes null for its Data, so no item group, combat type or model is given here.
	 */
	val guthix = register(GodItemKit(
		"guthix",
		Colors.Gods.guthix,
		null,
		{
			// Each stat in hitStats gets 4 accuracy and 4 defence.
			EquipmentStats.hitStats.forEach { stat ->
				plusAssign(stat.accuracy, 4)
				plusAssign(stat.defence, 4)
			}
			plusAssign(Skills.PRAYER, 5)
		}
	))

	val saradomin = register(GodItemKit(
		"saradomin",
		Colors.Gods.saradomin,
		GodWarsKit.Data(
			ItemGroups.meleeArmor.props.m_41487_(1),
			CombatType.MELEE,
			model = { ArmorModels.GodWars.saradomin }),
		{
			// Saradomin adds 8 defence per hit stat. Zamorak adds 8 accuracy per hit stat instead.
			EquipmentStats.hitStats.forEach { stat ->
				plusAssign(stat.defence, 8)
			}
			plusAssign(Skills.PRAYER, 5)
		}
	))

	val zamorak = register(GodItemKit(
		"zamorak",
		Colors.Gods.zamorak,
		GodWarsKit.Data(
			ItemGroups.meleeArmor.props.m_41487_(1),
			CombatType.MELEE,
			model = { ArmorModels.GodWars.zamorak }),
		{
			EquipmentStats.hitStats.forEach { stat ->
				plusAssign(stat.accuracy, 8)
			}
			plusAssign(Skills.PRAYER, 5)
		}
	))

	/**
	 * Zaros passes an extra positional false before model.
	 */
	val zaros = register(GodItemKit(
		"zaros",
		Colors.Gods.zaros,
		GodWarsKit.Data(
			ItemGroups.magicArmor.props.m_41487_(1),
			CombatType.MAGIC,
			false,
			model = { ArmorModels.GodWars.zaros }),
		{
			plusAssign(EquipmentStats.magic.accuracy, 10)
			plusAssign(Skills.PRAYER, 5)
		}
	))

	/**
	 * The getter recomputes on each access, flattening the items of every kit in valuesList into
	 * one list.
	 */
	val allItems: List<Item> get() = valuesList.flatMap { it.items }
}
