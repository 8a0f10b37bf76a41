package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemToolDecoratable
import net.minecraft.world.item.Item
import net.minecraft.world.item.Tier
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.ToolAction

typealias ToolConstructor = (Tier, Item.Properties, HarvestTool, Set<ToolAction>, Item?, (BlockState) -> Boolean) -> ItemToolDecoratable

/** How a ToolSet makes each of its tools. */
abstract class ToolConstructors {
    /** (properties, harvest level, base item) -> hammer */
    open val hammer: (Item.Properties, Int, Item?) -> ItemHammer = ::ItemHammer
    open val hatchet: ToolConstructor = ::ItemToolDecoratable
    open val hoe: ToolConstructor = ::ItemHoe
    open val pickaxe: ToolConstructor = ::ItemToolDecoratable
    open val spade: ToolConstructor = ::ItemToolDecoratable
}

/** The tools every metal kit makes. */
object GenericToolConstructors : ToolConstructors()

/** The Barrows tools: made like the metal tools, with no bar to be made from. */
object BarrowsToolConstructors : ToolConstructors()
