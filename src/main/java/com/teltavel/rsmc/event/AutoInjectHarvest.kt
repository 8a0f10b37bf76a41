package com.teltavel.rsmc.event

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.event.world.BlockEvent

/**
 * Posted when a player harvests a block whose drops go straight into the player's inventory;
 * listeners may change [drops] before they are added.
 */
class AutoInjectHarvest(
    level: Level,
    pos: BlockPos,
    state: BlockState,
    val drops: MutableList<ItemStack>,
    val player: Player
) : BlockEvent(level, pos, state)
