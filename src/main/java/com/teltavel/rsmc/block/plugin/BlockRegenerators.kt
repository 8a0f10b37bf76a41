package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.plugins.api.data.BlockDataManager

/**
 * BlockRegenerators Singleton
 *
 * Manages block regenerator data
 */
object BlockRegenerators : BlockDataManager<BlockRegenerator>(
    codec = BlockRegenerator.CODEC
)
