/*
 * Lays out a fixed papaya-tree shape: a trunk column from y0 to y height inclusive, four trunk
 * arms around its top, a 3x3 leaf square on that level with a plus one above, and four leaf tips
 * two blocks out.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

class PapayaTreeFeature(leaf: Block) : RSMCTreeFeature(leaf) {

    override fun getHeight(rand: Random): Int {
        return 4
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {

        for (y in 0..height) {
            val pos = origin.above(y)
            trunk(world, pos)
        }

        val pos = origin.offset(1, height, 0)
        trunk(world, pos)

        val pos1 = origin.offset(-1, height, 0)
        trunk(world, pos1)

        val pos2 = origin.offset(0, height, 1)
        trunk(world, pos2)

        val pos3 = origin.offset(0, height, -1)
        trunk(world, pos3)

        // Each cross cell on this level was already passed to trunk above, so both trunk and leaf
        // are called on those positions.
        for (x in -1 until 2) {
            for (z in -1 until 2) {
                val loc = origin.offset(x, height, z)
                leaf(world, loc)

                if (x*z == 0) {
                    val pos4 = loc.above()
                    leaf(world, pos4)
                }
            }
        }

        // These levels do not follow height; at height 4 the tips span y3 and y4, ending level
        // with the arms.
        for (y in 3 until 5) {
            val pos4 = origin.offset(2, y, 0)
            leaf(world, pos4)

            val pos5 = origin.offset(-2, y, 0)
            leaf(world, pos5)

            val pos6 = origin.offset(0, y, 2)
            leaf(world, pos6)

            val pos7 = origin.offset(0, y, -2)
            leaf(world, pos7)
        }
    }
}
