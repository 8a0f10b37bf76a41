/*
 * Builds a tree with a trunk through offset height inclusive, a three-layer 5x5 leaf band around
 * that top, and a 3x3 leaf cap two layers above it.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.abs
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class MagicTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    override fun getHeight(rand: Random): Int {
        // Heights run from 6 to 9, because the upper bound is exclusive.
        return rand.asKotlinRandom().nextInt(6, 10)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (h in 0..height) {
            trunk(world, origin.m_6630_(h))
        }

        // generate crown
        val rad = 2
        for (x in -rad..rad) {
            for (y in -1..1) {
                for (z in -rad..rad) {
                    // Skips both diagonals of the 5x5 square, including the centre column, which
                    // leaves 16 of the 25 cells in each layer.
                    if (abs(x) != abs(z))
                        leaf(world, origin.m_142082_(x, y + height, z))
                }
            }
        }
        // top of crown
        for (x in -rad + 1..rad - 1) {
            for (z in -rad + 1..rad - 1) {
                leaf(world, origin.m_142082_(x, height + 2, z))
            }
        }
    }
}
