/*
 * Lays out a fixed banana-tree shape: a trunk column from y0 to y height inclusive, topped by a
 * 3x3 leaf square at the trunk's top level whose centre and edge cells also get leaves one below
 * and one above.
 */
package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

class BananaTreeFeature(leaf: Block) : RSMCTreeFeature(leaf) {

    override fun getHeight(rand: Random): Int {
        return 4
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {

        for (y in 0..height) {
            val pos = origin.offset(0, y, 0)
            trunk(world, pos)
        }

        for (x in -1 until 2) {
            for (z in -1 until 2) {
                val position = origin.offset(x, height, z)
                leaf(world, position)

                // x*z is 0 on the centre and the four edge cells, giving a plus shape; the corners
                // are skipped.
                if (x*z == 0) {
                    val pos = position.below()
                    leaf(world, pos)

                    val pos1 = position.above()
                    leaf(world, pos1)
                }
            }
        }
    }
}
