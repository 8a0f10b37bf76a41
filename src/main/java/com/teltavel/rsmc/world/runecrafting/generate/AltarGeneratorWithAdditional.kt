package com.teltavel.rsmc.world.runecrafting.generate

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel

/** An altar level with more to it than the altar: the rest is built once the altar stands. */
abstract class AltarGeneratorWithAdditional(name: String, offset: BlockPos, portals: List<BlockPos>) :
    AltarGenerator(name, offset, portals) {

    abstract fun generateAdditional(world: ServerLevel)

    override fun generate(level: ServerLevel): Boolean {
        if (!super.generate(level)) return false
        generateAdditional(level)
        return true
    }
}
