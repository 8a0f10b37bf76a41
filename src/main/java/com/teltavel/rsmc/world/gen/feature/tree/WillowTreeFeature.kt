/*
 * Builds a tree with a trunk of height blocks and a leaf dome of radius 3 whose base sits two
 * layers below height, so the dome wraps the upper trunk.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class WillowTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    override fun getHeight(rand: Random): Int {
        // Heights are 6 or 7, because the upper bound is exclusive.
        return rand.asKotlinRandom().nextInt(6, 8)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (h in 0 until height) {
            trunk(world, origin.m_6630_(h))
        }

        // generate crown
        val rad = 3
        val rad2 = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (y in 0..rad) {
                val y2 = y * y
                for (z in -rad..rad) {
                    val z2 = z * z
                    // The strict test drops cells at exactly radius 3; for example x = 3 on the
                    // base layer gives 9 and is skipped.
                    if (x2 + y2 + z2 < rad2) {
                        // height - 2 because height is always above trunk
                        leaf(world, origin.m_142082_(x, y + height - 2, z))
                    }
                }
            }
        }
    }
}
