package com.teltavel.rsmc.block

import com.teltavel.rsmc.world.poh.POHDimensionData
import net.minecraft.server.MinecraftServer
import net.minecraft.world.level.chunk.ChunkGenerator

// The generator of a new house level, laid out by the house data
internal class BlockPOHUsePohLevelClosure(private val data: POHDimensionData) : (MinecraftServer) -> ChunkGenerator {
    override fun invoke(server: MinecraftServer): ChunkGenerator = data.createGenerator()
}
