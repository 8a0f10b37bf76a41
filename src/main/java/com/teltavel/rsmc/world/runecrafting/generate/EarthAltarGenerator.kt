/*
 * Builds the earth altar's surroundings around AltarGenerator.center: a dirt floor disc and
 * ceiling disc of radius 32, a one-block-wide dirt wall on every level between them, ten random
 * dirt pillars, and up to forty fence posts with torches. Pillar and post positions come from
 * randomOffset, which picks a random direction and a distance from the center. The floor and
 * ceiling discs are placed before the walls and pillars, and the posts come last, so each post
 * attempt sees the blocks already placed.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

object EarthAltarGenerator : AltarGeneratorWithAdditional(
    "earth",
    BlockPos(-14, -3, -14),
    listOf(BlockPos(0, -3, -12))
) {
    private const val RADIUS = 32
    private const val MINIMUM_OFFSET = 20
    private const val MAXIMUM_OFFSET = 30
    private const val GROUND_OFFSET = -4
    private const val CEILING_OFFSET = 8

    override fun generateAdditional(world: ServerLevel) {
        val dirt = Blocks.f_50546_.m_49966_()

        AltarGenerator.center.m_142082_(0, GROUND_OFFSET, 0).apply {
            circle(world, this, dirt, RADIUS)
        }

        AltarGenerator.center.m_142082_(0, CEILING_OFFSET, 0).apply {
            circle(world, this, dirt, RADIUS)
        }

        // Wall and pillar layers run from -3 up to 7, filling the gap between the floor at -4 and
        // the ceiling at 8 without touching either.
        for (h in GROUND_OFFSET + 1 until CEILING_OFFSET) {
            ring(world, AltarGenerator.center.m_6630_(h), dirt, RADIUS)
        }

        val rand = world.f_46441_.asKotlinRandom()
        rand.apply {
            val columns = 10
            repeat(columns) {
                val center = AltarGenerator.center.randomOffset(rand)
                // The upper bound is exclusive, so each pillar has radius 2 or 3.
                val r = nextInt(2, 4)
                for (h in GROUND_OFFSET + 1 until CEILING_OFFSET) {
                    circle(world, center.m_6630_(h), dirt, r)
                }
            }
        }

        val fence = ItemLibrary.wood.common.fence
            .m_49966_()
        val torch = Blocks.f_50081_.m_49966_()
        val air = Blocks.f_50016_.m_49966_()
        val cages = 40
        repeat(cages) {
            var pos =
                AltarGenerator.center.randomOffset(rand).m_142082_(0, -3, 0)
            // A post is placed only when the block test on pos passes, so fewer than 40 posts may
            // appear.
            if (world.m_8055_(pos).m_60795_()) {
                // Clear a 3x3, two-high space around the torch post
                for (i in -1 until 2) {
                    for (k in -1 until 2) {
                        pos.m_142082_(i, 0, k).apply {
                            world.m_7731_(this, air, 2)
                            world.m_7731_(m_7494_(), air, 2)
                        }
                    }
                }
                world.m_7731_(pos, fence, 2)
                world.m_7731_(pos.m_7494_(), torch, 2)
            }
        }
    }

    /** Places blocks only along the edge of a disc of the given radius. */
    private fun ring(
        world: Level,
        pos: BlockPos,
        block: BlockState,
        radius: Int
    ) {
        // A cell is on the ring when x²+z² lies strictly between r²-r and r²+r; for r=32 that is
        // 992 < d < 1056, a band about one block wide at distance 32.
        val rp = radius * radius + radius
        val rm = radius * radius - radius
        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 > rm && x2 + z2 < rp) {
                    world.m_7731_(pos.m_142082_(x, 0, z), block, 2)
                }
            }
        }
    }

    /** Fills a flat disc of the given radius. */
    private fun circle(
        world: Level,
        pos: BlockPos,
        block: BlockState,
        radius: Int
    ) {
        // Using r²+r instead of r² gives a rounder disc: for r=2 the limit is 6, so (2,1) with 5
        // is filled and (2,2) with 8 is not.
        val rp = radius * radius + radius
        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 < rp) {
                    world.m_7731_(pos.m_142082_(x, 0, z), block, 2)
                }
            }
        }
    }

    private fun BlockPos.randomOffset(rand: kotlin.random.Random): BlockPos {
        val azimuth: Double = rand.nextDouble() * 2 * Math.PI
        // The distance is 20 to 29, because the maximum is exclusive. Casting to Int at 120
        // truncates toward zero.
        val size = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val x: Double = size * cos(azimuth)
        val z: Double = size * sin(azimuth)
        val pos: BlockPos = m_142082_(x.toInt(), 0, z.toInt())
        return pos
    }
}
