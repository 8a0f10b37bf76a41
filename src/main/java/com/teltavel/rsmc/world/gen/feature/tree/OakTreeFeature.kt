/*
 * Builds a tree with a trunk through offset height inclusive and a full leaf sphere centred at
 * that top, its radius scaled from the height and capped at 3.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.math.min
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class OakTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    companion object {
        private const val MIN_HEIGHT = 6
        private const val MAX_HEIGHT = 9
    }

    override fun getHeight(rand: Random): Int {
        // MAX_HEIGHT is exclusive here, so heights are 6 to 8.
        return rand.asKotlinRandom().nextInt(MIN_HEIGHT, MAX_HEIGHT)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (h in 0..height) {
            trunk(world, origin.m_6630_(h))
        }

        // spherical crown centred on the trunk top
        val rad = min(4 * height / 9, 3)
        // The integer radius is 24 / 9 = 2 for height 6 and 3 for heights 7 and 8, so the cap of 3
        // is reached from height 7 on.
        val rad2 = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (y in -rad..rad) {
                val y2 = y * y
                for (z in -rad..rad) {
                    val z2 = z * z
                    if (x2 + y2 + z2 <= rad2) {
                        leaf(world, origin.m_142082_(x, y + height, z))
                    }
                }
            }
        }
    }
}
