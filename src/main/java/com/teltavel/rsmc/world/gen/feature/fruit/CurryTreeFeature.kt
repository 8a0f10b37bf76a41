/*
 * Lays out a fixed curry-tree shape: a trunk from y0 to y height inclusive, a plus of leaves at
 * height-3, and a plus-shaped leaf column at the fixed levels 3 to 5.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

class CurryTreeFeature(leaf: Block) : RSMCTreeFeature(leaf) {

    override fun getHeight(rand: Random): Int {
        return 4
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {

        for (y in 0..height) {
            val pos = origin.above(y)
            trunk(world, pos)
        }

        for (x in -1 until 2) {
            for (z in -1 until 2) {

                if (x*z == 0) {
                    val pos = origin.offset(x, height-3, z)
                    leaf(world, pos)

                    // These levels do not follow height; at height 4 the centre cells at y3 and y4
                    // are also trunk cells, and y5 sits just above the top.
                    for (y in 3 until 6) {
                        val pos1 = origin.offset(x, y, z)
                        leaf(world, pos1)
                    }
                }
            }
        }
    }
}
