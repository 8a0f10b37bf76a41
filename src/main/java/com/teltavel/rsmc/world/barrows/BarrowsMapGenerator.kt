package com.teltavel.rsmc.world.barrows

import com.teltavel.rsmc.world.MapGenData
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

/**
 * Builds the barrows, once: the hill (grass over dirt, y 60-63) with the six brothers' mounds, their crypts
 * below (y 53-58), and the tunnels deeper down (y 44-50): nine chambers parted by walls with doors, the chest
 * in the middle one. The places match those the barrows minigame plugin uses.
 */
object BarrowsMapGenerator {
    private const val RADIUS = 31
    private const val TUNNELS = 24
    private const val CHAMBER = 8

    /** The mound corners (x, z) and, below them, the crypt corners, brother by brother. */
    private val crypts = listOf(
        (-2 to -2) to (-12 to -15), (7 to -11) to (2 to -15), (8 to 6) to (-12 to -4),
        (-3 to 9) to (2 to -4), (-15 to 4) to (-12 to 7), (-12 to -11) to (2 to 7)
    )

    fun generate(level: ServerLevel) {
        val data = MapGenData.of(level)
        if (data.hasGenerated) return

        val dirt = Blocks.f_50493_.defaultBlockState()
        val bricks = Blocks.f_50222_.defaultBlockState()
        fill(level, BlockPos(-RADIUS, 60, -RADIUS), BlockPos(RADIUS, 62, RADIUS), dirt)
        fill(level, BlockPos(-RADIUS, 63, -RADIUS), BlockPos(RADIUS, 63, RADIUS), Blocks.f_50440_.defaultBlockState())

        for ((mound, crypt) in crypts) {
            val (mx, mz) = mound
            fill(level, BlockPos(mx, 64, mz), BlockPos(mx + 9, 64, mz + 9), dirt)
            fill(level, BlockPos(mx + 2, 65, mz + 2), BlockPos(mx + 7, 65, mz + 7), dirt)
            val (cx, cz) = crypt
            room(level, BlockPos(cx - 1, 53, cz - 1), BlockPos(cx + 10, 58, cz + 8), bricks)
        }

        // The tunnels: the outer shell, then the inner walls with a door in each stretch
        room(level, BlockPos(-TUNNELS, 44, -TUNNELS), BlockPos(TUNNELS, 50, TUNNELS), bricks)
        val door = Blocks.f_50166_.defaultBlockState()
        for (wall in listOf(-CHAMBER, CHAMBER)) {
            fill(level, BlockPos(wall, 45, -TUNNELS), BlockPos(wall, 49, TUNNELS), bricks)
            fill(level, BlockPos(-TUNNELS, 45, wall), BlockPos(TUNNELS, 49, wall), bricks)
            for (middle in listOf(-(TUNNELS + CHAMBER) / 2, 0, (TUNNELS + CHAMBER) / 2)) {
                fill(level, BlockPos(wall, 45, middle), BlockPos(wall, 46, middle), door)
                fill(level, BlockPos(middle, 45, wall), BlockPos(middle, 46, wall), door)
            }
        }
        // The chest in the middle chamber (on a step, in the plugin's chest region), and the way down into the tunnels on the hill
        level.setBlock(BlockPos(0, 45, 0), bricks, 2)
        level.setBlock(BlockPos(0, 46, 0), Blocks.f_50087_.defaultBlockState(), 2)
        level.setBlock(BlockPos(-18, 63, -21), Blocks.f_50079_.defaultBlockState(), 2)

        data.hasGenerated = true
    }

    private fun fill(level: ServerLevel, from: BlockPos, to: BlockPos, state: BlockState) {
        for (x in from.x..to.x) for (y in from.y..to.y) for (z in from.z..to.z) {
            level.setBlock(BlockPos(x, y, z), state, 2)
        }
    }

    /** Floor, ceiling and walls of the box, the inside left empty. */
    private fun room(level: ServerLevel, from: BlockPos, to: BlockPos, state: BlockState) {
        for (x in from.x..to.x) for (y in from.y..to.y) for (z in from.z..to.z) {
            val edge = x == from.x || x == to.x || y == from.y || y == to.y || z == from.z || z == to.z
            level.setBlock(BlockPos(x, y, z), if (edge) state else Blocks.AIR.defaultBlockState(), 2)
        }
    }
}
