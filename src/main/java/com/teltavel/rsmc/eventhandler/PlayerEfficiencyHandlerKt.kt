/*
 * Looks up the block state at a left-click event's position.
 */
@file:JvmName("PlayerEfficiencyHandlerKt")

package com.teltavel.rsmc.eventhandler

import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock

internal fun LeftClickBlock.getState() = world.getBlockState(pos)
