/*
 * Lays out a fixed pineapple-plant shape: a trunk of height blocks, a plus of leaf columns from y1
 * to y height, and four leaf tips two blocks out one level below the top.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

class PineappleTreeFeature(leaf: Block) : RSMCTreeFeature(leaf) {

    override fun getHeight(rand: Random): Int {
        return 3
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {

        // until excludes height, so with height 3 the trunk covers y0 to y2.
        for (y in 0 until height) {
            val pos = origin.above(y)
            trunk(world, pos)
        }

        for (x in -1 until 2) {
            for (z in -1 until 2) {
                if (x*z == 0) {
                    // The centre column from y1 overlaps the trunk; at height 3 only its y3 cell
                    // lies above it.
                    for (y in 1..height) {
                        val pos = origin.offset(x, y, z)
                        leaf(world, pos)
                    }
                }
            }
        }

        val pos = origin.offset(2, height - 1, 0)
        leaf(world, pos)

        val pos1 = origin.offset(-2, height - 1, 0)
        leaf(world, pos1)

        val pos2 = origin.offset(0, height - 1, 2)
        leaf(world, pos2)

        val pos3 = origin.offset(0, height - 1, -2)
        leaf(world, pos3)
    }
}
