/*
 * Lays out a fixed coconut-palm shape: a trunk of height blocks, a flat leaf cross with corner
 * leaves two levels below its top, a small plus one level below, and one leaf just above. With
 * height 6 the trunk covers y0 to y5, the cross is at y4, the plus at y5 and the top leaf at y6.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.abs
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

class CoconutTreeFeature(leaf: Block) : RSMCTreeFeature(leaf) {

    override fun getHeight(rand: Random): Int {
        return 6
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {

        for (y in 0 until height) {
            val pos = origin.above(y)
            trunk(world, pos)
        }

        val pos = origin.offset(1, height-2, 0)
        leaf(world, pos)

        val pos1 = origin.offset(-1, height-2, 0)
        leaf(world, pos1)

        val pos2 = origin.offset(0, height-2, 1)
        leaf(world, pos2)

        val pos3 = origin.offset(0, height-2, -1)
        leaf(world, pos3)

        for (x in -1 until 2) {
            for (z in -1 until 2) {
                if (x*z == 0) {
                    val pos4 = origin.offset(x, height-1, z)
                    leaf(world, pos4)
                }
                if (abs(x*z) == 1) {
                    val pos4 = origin.offset(x, height-2, z)
                    leaf(world, pos4)
                }
            }
        }

        // For l of 2 and 3 this passes the x and z axis cells out to l blocks, so at height 6 the
        // y4 cross reaches three blocks from the trunk in each direction.
        for (l in 2 until 4) {
            for (x in -l..l) {
                for (z in -l..l) {
                    if (x*z == 0) {
                        val pos4 = origin.offset(x, height-2, z)
                        leaf(world, pos4)
                    }
                }
            }
        }

        val pos4 = origin.offset(0, height, 0)
        leaf(world, pos4)
    }
}
