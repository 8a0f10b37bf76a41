/*
 * Maps a block state to the BlockRegenerator that BlockRegenerators holds for its block, or null.
 */
@file:JvmName("BlockEventHandlerKt")

package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.block.plugin.BlockRegenerator
import com.teltavel.rsmc.block.plugin.BlockRegenerators
import net.minecraft.world.level.block.state.BlockState

internal fun BlockState.getBlockRegen(): BlockRegenerator? = BlockRegenerators[m_60734_()]
