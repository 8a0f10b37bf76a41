/*
 * Builds a yew: generate places a trunk block for each h from 0 to height and lays leaves in
 * square layers with rounded corners, widest in the middle.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class YewTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    companion object {
        private const val MIN_HEIGHT = 8
        private const val MAX_HEIGHT = 12
    }

    override fun getHeight(rand: Random): Int {
        // The upper bound is exclusive, so heights run from 8 to 11.
        return rand.asKotlinRandom().nextInt(MIN_HEIGHT, MAX_HEIGHT)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (h in 0..height) {
            trunk(world, origin.m_6630_(h))
        }

        // broad crown in layers, widest in the middle, from a third of the way up to just over the top
        val bottom = height / 3
        for (y in bottom..height + 1) {
            val rad = when {
                y == height + 1 -> 1
                // For height 9, the layers run from y 3 to 10: y 3, 4, 8 and 9 get radius 2, y 5
                // to 7 get radius 3, and y 10 gets a 3x3 cap.
                y - bottom < 2 || height - y < 2 -> 2
                else -> 3
            }
            for (x in -rad..rad) {
                for (z in -rad..rad) {
                    // round off the corners
                    if (rad > 1 && x * x + z * z > rad * rad + 1) continue
                    leaf(world, origin.m_142082_(x, y, z))
                }
            }
        }
    }
}
