/*
 * Builds a tall tree: a trunk covering offsets 0 through height inclusive, capped by a leaf dome
 * of radius 3 whose flat base lies at height.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class ElderTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    override fun getHeight(rand: Random): Int {
        // Heights run from 9 to 14, since the upper bound is exclusive.
        return rand.asKotlinRandom().nextInt(9, 15)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (h in 0..height) {
            trunk(world, origin.m_6630_(h))
        }

        // generate crown
        val rad = 3
        val rad2 = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                for (y in 0..rad) {
                    // Only y >= 0 is scanned, so the sphere test keeps the upper half; for example
                    // x = 2, z = 2, y = 1 gives 9 and passes.
                    if ((x2 + y * y + z2) <= rad2) {
                        leaf(world, origin.m_142082_(x, y + height, z))
                    }
                }
            }
        }
    }
}
