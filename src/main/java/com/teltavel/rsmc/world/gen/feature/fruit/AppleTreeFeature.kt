/*
 * Lays out a fixed apple-tree shape: a trunk column passed to trunk, then leaf positions from the
 * top down as a cap, a cross, a 3x3 square and four corner drops. With height 4 the trunk covers
 * y0 to y4, the cap is at y5, the cross at y4, the square at y3 and the drops at y2.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.abs
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

class AppleTreeFeature(leaf: Block) : RSMCTreeFeature(leaf), BlockGenerator {

    override fun getHeight(rand: Random): Int {
        return 4
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {

        for (y in 0..height) {
            val pos = origin.above(y)
            trunk(world, pos)
        }

        val pos = origin.offset(0, height + 1, 0)
        leaf(world, pos)

        val pos1 = origin.offset(-1, height, 0)
        leaf(world, pos1)

        val pos2 = origin.offset(1, height, 0)
        leaf(world, pos2)

        val pos3 = origin.offset(0, height, -1)
        leaf(world, pos3)

        val pos4 = origin.offset(0, height, 1)
        leaf(world, pos4)

        for (x in -1 until 2) {
            for (z in -1 until 2) {
                val position = origin.offset(x, height-1, z)
                leaf(world, position)

                // x*z is 1 or -1 only when both offsets are nonzero, so only the four corners drop
                // a leaf one level lower.
                if (abs(x*z) == 1) {
                    val pos5 = position.below()
                    leaf(world, pos5)
                }
            }
        }
    }
}
