/*
 * Declares the wood tiers as one singleton KitSystem keyed "wood". Each property builds a
 * WoodItemKit from a name, tier value, light level, colour set, placement modifier and tree
 * feature constructor reference, passes it to register, and keeps whatever register returns.
 * Kotlin initializes object properties in declaration order on first access to WoodKits, so the
 * kits are registered from common through shadowbark in the order written.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.behavior.MAGIC_PARTICLES
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.CommonTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.ElderTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.MagicTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.MapleTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.OakTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.ShadowbarkTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.WillowTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.YewTreeFeature
import net.minecraft.world.level.levelgen.placement.CountPlacement
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraft.world.level.material.Material

object WoodKits : KitSystem<WoodItemKit>("wood") {
	/**
	 * Only this kit passes a material; the others take WoodItemKit's default for that parameter.
	 * Placement here and for oak uses CountPlacement built with 1, and willow and maple build it
	 * with 4.
	 */
	val common = register(
		WoodItemKit(
			"common",
			tierValue = 1.0,
			light = 0,
			colors = Colors.Wood.common,
			placementModifier = CountPlacement.m_191628_(1),
			featureSupplier = ::CommonTreeFeature,
			material = Material.f_76320_
		)
	)

	val oak = register(
		WoodItemKit(
			"oak",
			tierValue = 2.0,
			light = 0,
			colors = Colors.Wood.oak,
			placementModifier = CountPlacement.m_191628_(1),
			featureSupplier = ::OakTreeFeature
		)
	)

	val willow = register(
		WoodItemKit(
			"willow",
			tierValue = 3.0,
			light = 0,
			colors = Colors.Wood.willow,
			placementModifier = CountPlacement.m_191628_(4),
			featureSupplier = ::WillowTreeFeature
		)
	)

	val maple = register(
		WoodItemKit(
			"maple",
			tierValue = 4.0,
			light = 0,
			colors = Colors.Wood.maple,
			placementModifier = CountPlacement.m_191628_(4),
			featureSupplier = ::MapleTreeFeature
		)
	)

	/**
	 * From yew on, placement switches to RarityFilter, built with 32 here and with 64 for magic,
	 * elder and shadowbark.
	 */
	val yew = register(
		WoodItemKit(
			"yew",
			tierValue = 5.0,
			light = 0,
			colors = Colors.Wood.yew,
			placementModifier = RarityFilter.m_191900_(32),
			featureSupplier = ::YewTreeFeature
		)
	)

	/**
	 * The only kit with a nonzero light value (13) and the only one that sets particles.
	 */
	val magic = register(
		WoodItemKit(
			"magic",
			tierValue = 6.0,
			light = 13,
			colors = Colors.Wood.magic,
			placementModifier = RarityFilter.m_191900_(64),
			featureSupplier = ::MagicTreeFeature,
			particles = MAGIC_PARTICLES
		)
	)

	val elder = register(
		WoodItemKit(
			"elder",
			tierValue = 7.0,
			light = 0,
			colors = Colors.Wood.elder,
			placementModifier = RarityFilter.m_191900_(64),
			featureSupplier = ::ElderTreeFeature
		)
	)

	/**
	 * Tier values rise by 1.0 from common (1.0) to elder (7.0), then jump to 9.0 here.
	 */
	val shadowbark = register(
		WoodItemKit(
			"shadowbark",
			tierValue = 9.0,
			light = 0,
			colors = Colors.Wood.shadowbark,
			placementModifier = RarityFilter.m_191900_(64),
			featureSupplier = ::ShadowbarkTreeFeature
		)
	)
}
