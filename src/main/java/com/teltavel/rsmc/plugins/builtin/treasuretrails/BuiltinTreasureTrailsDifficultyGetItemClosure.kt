package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

// The casket a finished clue of a difficulty gives, trimmed in the difficulty's colour
internal class BuiltinTreasureTrailsDifficultyGetItemClosure(
    private val name: String,
    private val color: Int,
) : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.casket.getItem(
        BuiltinTreasureTrailsDifficultyClosure.rewardKey(name),
        base = Colors.Wood.willow.first,
        trim = color,
        lock = Colors.Metal.gold
    )
}
