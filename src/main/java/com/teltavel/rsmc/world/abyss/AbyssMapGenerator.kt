package com.teltavel.rsmc.world.abyss

import com.teltavel.rsmc.block.BlockAbyssalRotated
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.MapGenData
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.Vec3

/**
 * Builds the abyss, once: a round floor; players arrive on its outer edge; a ring of obstacles (boils, gaps,
 * eyes, rocks, tendrils and an open passage, a stretch of each) keeps them from the middle, where the rifts
 * to the rune altars stand in a circle.
 */
object AbyssMapGenerator {
    private const val FLOOR = 63
    private const val FLOOR_RADIUS = 30
    private const val ARRIVAL_RADIUS = 24
    private const val RING_RADIUS = 16
    private const val RIFT_RADIUS = 8
    private const val ARRIVALS = 8

    /** Where players may arrive: evenly round the outer edge. */
    val portals: List<Vec3> = List(ARRIVALS) {
        val angle = it * 2 * PI / ARRIVALS
        Vec3(ARRIVAL_RADIUS * cos(angle) + 0.5, FLOOR + 1.0, ARRIVAL_RADIUS * sin(angle) + 0.5)
    }

    fun generate(level: ServerLevel) {
        val data = MapGenData.of(level)
        if (data.hasGenerated) return

        val floor = Blocks.f_50134_.defaultBlockState()
        val obstacles = listOf(
            ItemLibrary.abyssalBoil, ItemLibrary.abyssalGap, ItemLibrary.abyssalEyes,
            ItemLibrary.abyssalRock, ItemLibrary.abyssalTendrils, ItemLibrary.abyssalPassage
        )
        val outer = RING_RADIUS * RING_RADIUS + RING_RADIUS
        val inner = RING_RADIUS * RING_RADIUS - RING_RADIUS
        for (x in -FLOOR_RADIUS..FLOOR_RADIUS) for (z in -FLOOR_RADIUS..FLOOR_RADIUS) {
            val d2 = x * x + z * z
            if (d2 > FLOOR_RADIUS * FLOOR_RADIUS) continue
            level.setBlock(BlockPos(x, FLOOR, z), floor, 2)
            if (d2 <= inner || d2 >= outer) continue

            // The ring: each obstacle holds a sixth of it, two blocks high, facing the middle
            val turn = (atan2(z.toDouble(), x.toDouble()) + PI) / (2 * PI)
            val block = obstacles[(turn * obstacles.size).toInt().coerceAtMost(obstacles.size - 1)]
            var state = block.defaultBlockState()
            if (block is BlockAbyssalRotated) state = state.setValue(BlockAbyssalRotated.FACING, facingMiddle(x, z))
            level.setBlock(BlockPos(x, FLOOR + 1, z), state, 2)
            level.setBlock(BlockPos(x, FLOOR + 2, z), state, 2)
        }

        val kits = ItemLibrary.rune.toList()
        kits.forEachIndexed { i, kit ->
            val angle = i * 2 * PI / kits.size
            val pos = BlockPos((RIFT_RADIUS * cos(angle)).toInt(), FLOOR + 1, (RIFT_RADIUS * sin(angle)).toInt())
            level.setBlock(pos, kit.rift.defaultBlockState(), 2)
        }

        data.hasGenerated = true
    }

    private fun facingMiddle(x: Int, z: Int): Direction = when {
        kotlin.math.abs(x) > kotlin.math.abs(z) -> if (x > 0) Direction.WEST else Direction.EAST
        else -> if (z > 0) Direction.NORTH else Direction.SOUTH
    }
}
