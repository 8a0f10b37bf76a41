/*
 * Builds a small tree with the RSMCTreeFeature trunk and leaf helpers: a trunk of height blocks,
 * then a crown of stacked 3x3 and plus-shaped leaf layers keyed to that height.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel

class CommonTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    override fun getHeight(rand: Random): Int {
        // The upper bound is exclusive, so heights run from 4 to 6.
        return rand.asKotlinRandom().nextInt(4, 7)
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // generate trunk
        for (y in 0 until height) {
            trunk(world, origin.m_6630_(y))
        }

        // generate crown
        for (x in -1 until 2) {
            for (z in -1 until 2) {
                val loc = origin.m_142082_(x, height, z)

                // x * z is zero only on the five cells of the plus shape; x = z = 0 puts the
                // height - 2 leaf at the centre.
                if (x * z == 0) {
                    leaf(world, loc)
                    leaf(world, origin.m_142082_(x * 2, height - 2, z * 2))
                }

                leaf(world, loc.m_7495_())
                leaf(world, loc.m_6625_(2))
            }
        }

        // Top block above crown
        leaf(world, origin.m_6630_(height + 1))
    }
}
