package com.teltavel.rsmc.world

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

/** Something that can be built at a position of a level: a tree, a bush, a crop. */
interface BlockGenerator {
    fun generate(level: WorldGenLevel, random: Random, origin: BlockPos)
}
