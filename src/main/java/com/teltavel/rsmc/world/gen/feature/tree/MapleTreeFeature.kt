/*
 * Builds a tree whose crown is three stacked discs of leaves, each two layers thick, widening
 * downward from radius 1 to radius 3 over a trunk of height blocks.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class MapleTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    override fun getHeight(rand: Random): Int {
        // Heights run from 6 to 11, because the upper bound is exclusive.
        return rand.asKotlinRandom().nextInt(6, 12)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (h in 0 until height) {
            trunk(world, origin.m_6630_(h))
        }

        // generate crown
        for (r in 1..3) {
            //make lower leaf rows wider
            val yOff = height + 2 - 2 * (r - 1)

            //leaves
            val rad2 = r * r
            // With yOff = height + 2 - 2 * (r - 1), r = 1, 2, 3 give top layers at height + 2,
            // height and height - 2, and y = 0..1 adds the layer just below each.
            for (x in -r..r) {
                val x2 = x * x
                for (z in -r..r) {
                    val z2 = z * z
                    for (y in 0..1) {
                        if (x2 + z2 <= rad2) {
                            leaf(world, origin.m_142082_(x, yOff - y, z))
                        }
                    }
                }
            }
        }
    }
}
