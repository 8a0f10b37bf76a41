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
	val common = register(
		WoodItemKit(
			"common",
			tier = 1.0,
			requiredLevel = 0,
			color = Colors.Wood.common,
			placement = CountPlacement.m_191628_(1),
			treeFunction = ::CommonTreeFeature,
			material = Material.f_76320_
		)
	)

	val oak = register(
		WoodItemKit(
			"oak",
			tier = 2.0,
			requiredLevel = 0,
			color = Colors.Wood.oak,
			placement = CountPlacement.m_191628_(1),
			treeFunction = ::OakTreeFeature
		)
	)

	val willow = register(
		WoodItemKit(
			"willow",
			tier = 3.0,
			requiredLevel = 0,
			color = Colors.Wood.willow,
			placement = CountPlacement.m_191628_(4),
			treeFunction = ::WillowTreeFeature
		)
	)

	val maple = register(
		WoodItemKit(
			"maple",
			tier = 4.0,
			requiredLevel = 0,
			color = Colors.Wood.maple,
			placement = CountPlacement.m_191628_(4),
			treeFunction = ::MapleTreeFeature
		)
	)

	val yew = register(
		WoodItemKit(
			"yew",
			tier = 5.0,
			requiredLevel = 0,
			color = Colors.Wood.yew,
			placement = RarityFilter.m_191900_(32),
			treeFunction = ::YewTreeFeature
		)
	)

	val magic = register(
		WoodItemKit(
			"magic",
			tier = 6.0,
			requiredLevel = 13,
			color = Colors.Wood.magic,
			placement = RarityFilter.m_191900_(64),
			treeFunction = ::MagicTreeFeature,
			particles = MAGIC_PARTICLES
		)
	)

	val elder = register(
		WoodItemKit(
			"elder",
			tier = 7.0,
			requiredLevel = 0,
			color = Colors.Wood.elder,
			placement = RarityFilter.m_191900_(64),
			treeFunction = ::ElderTreeFeature
		)
	)

	val shadowbark = register(
		WoodItemKit(
			"shadowbark",
			tier = 9.0,
			requiredLevel = 0,
			color = Colors.Wood.shadowbark,
			placement = RarityFilter.m_191900_(64),
			treeFunction = ::ShadowbarkTreeFeature
		)
	)
}
