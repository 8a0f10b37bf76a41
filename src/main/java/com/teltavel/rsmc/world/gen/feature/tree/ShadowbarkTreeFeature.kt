/*
 * Builds a tree whose trunk wanders: three straight base blocks, then one step per level from 3 to
 * height, usually upward but sometimes sideways, with a leaf dome placed wherever the walk ends.
 * branch records each step's direction on the placed log, and the dome radius grows with height.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import java.util.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.RotatedPillarBlock

class ShadowbarkTreeFeature(wood: WoodItemKit) : RSMCTreeFeature(wood) {

    companion object {
        private const val MIN_HEIGHT = 10
        private const val MAX_HEIGHT = 20
        private const val MIN_RADIUS = 2
        private const val MAX_RADIUS = 4

        private val DIRECTIONS = arrayOf(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)
    }

    override fun getHeight(rand: Random): Int {
        // Java's nextInt bound is exclusive, so 1 + MAX_HEIGHT - MIN_HEIGHT makes the range 10 to
        // 20 inclusive.
        return rand.nextInt(1 + MAX_HEIGHT - MIN_HEIGHT) + MIN_HEIGHT
    }

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        //0: base
        for (y in 0 until 3) {
            trunk(world, origin.m_6630_(y))
        }

        //grow trunk
        var dir = Direction.UP

        var loc = origin.m_6630_(2)
        for (y in 3..height) {
            // A one-in-four roll picks a sideways step from the four DIRECTIONS, minus the one
            // that matches dir.m_122424_() of the previous step.
            dir = if (random.nextInt(4) == 0) {
                DIRECTIONS.filter { it != dir.m_122424_() }.random(random.asKotlinRandom())
            } else {
                Direction.UP
            }
            loc = loc.m_142300_(dir)

            branch(world, loc, dir)
        }

        //create crown
        val rad = MIN_RADIUS + (MAX_RADIUS - MIN_RADIUS) * (height - MIN_HEIGHT) / (MAX_HEIGHT - MIN_HEIGHT)
        // Integer division keeps rad stepped: height 15 gives 2 + 2 * 5 / 10 = 3, height 14 gives
        // 2, and height 20 gives 4.
        val rad2 = rad * rad
        for (x in -rad..rad) {
            val x2 = x * x
            for (z in -rad..rad) {
                val z2 = z * z
                for (y in 0..rad) {
                    val y2 = y * y
                    if (x2 + z2 + y2 <= rad2)
                        leaf(world, loc.m_142082_(x, y, z))
                }
            }
        }
    }

    private fun branch(world: WorldGenLevel, pos: BlockPos, direction: Direction) {
        world.m_7471_(pos, false)
        trunk(world, pos) {
            m_61124_(RotatedPillarBlock.f_55923_, direction.m_122434_())
        }
    }
}
