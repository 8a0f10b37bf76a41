/*
 * Records named points and lines in local coordinates, turns them into sets of block positions,
 * and places blocks in the world relative to a center after rotating and mirroring them. Points
 * must be registered under ids before any line or surface refers to them, because lookups of
 * unknown ids are skipped without error. Filling a line or sweeping a surface rasterizes segments
 * with convertToPoints, then maps each position through transform and offsets it by center before
 * setting the block. The two id maps are the only mutable state, and generated ids come from the
 * current map size.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.plugins.getBlock
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.state.BlockState
import org.apache.commons.lang3.builder.HashCodeBuilder
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

class ConstructionSpace(
    private val world: Level,
    private val center: BlockPos,
    private val rotation: Rotation,
    reflectX: Boolean,
    reflectZ: Boolean
) {
    /**
     * Kept as a sign multiplier so transform can mirror by multiplying: -1 flips the axis and 1
     * leaves it alone.
     */
    private val reflectX = if(reflectX) -1 else 1
    private val reflectZ = if(reflectZ) -1 else 1
    private val pointMappings = HashMap<String, BlockPos>()
    private val lineMappings = HashMap<String, Line>()



    /**
     * Equality compares the endpoints in order, so a line and its reverse are not equal.
     */
    private class Line(val pos1: BlockPos, val pos2: BlockPos) {
        override fun hashCode(): Int {
            return HashCodeBuilder(51, 19)
                .append(pos1.x)
                .append(pos1.y)
                .append(pos1.z)
                .append(pos2.x)
                .append(pos2.y)
                .append(pos2.z)
                .toHashCode()
        }
        private fun arePositionsEqual(pos1: BlockPos, pos2: BlockPos): Boolean {
            return pos1.x == pos2.x && pos1.y == pos2.y && pos1.z == pos2.z
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Line) {
                return false
            }
            return arePositionsEqual(this.pos1, other.pos1) && arePositionsEqual(this.pos2, other.pos2)
        }

        override fun toString() : String = "$pos1 to $pos2"

        operator fun component1(): BlockPos = pos1

        operator fun component2(): BlockPos = pos2
    }

    //point addition
    fun addPoint(pos: BlockPos, id: String) {
        pointMappings[id] = pos
    }

    /**
     * The generated id is the current count, e.g. "3" after three points; if "3" was already used
     * as an explicit id, that point is overwritten.
     */
    fun addPoint(pos: BlockPos) = addPoint(pos, pointMappings.size.toString())

    //point-point
    fun addLine(id1: String, id2: String, lineID: String) {
        // An unknown endpoint id makes this a no-op. The Line holds the positions themselves, so
        // re-adding a point later does not move lines already built from it.
        val p1 = pointMappings[id1] ?: return
        val p2 = pointMappings[id2] ?: return
        val line = Line(p1, p2)
        lineMappings[lineID] = line
    }

    fun addLine(id1: String, id2: String) = addLine(id1, id2, lineMappings.size.toString())

    //line path
    fun linePath(vararg ids: String) {
        // Joins consecutive ids, so "a", "b", "c" gives lines a-b and b-c; fewer than two ids adds
        // nothing.
        for (i in 0 until ids.size - 1) {
            addLine(ids[i], ids[i + 1])
        }
    }

    fun connectAllTo(origin: String, vararg ids: String) {
        for (id in ids) {
            addLine(origin, id)
        }
    }

    //area
    fun sweepSurface(blockName: String, pivotID: String, vararg pathIDs: String) {
        val pivot = pointMappings[pivotID] ?: return
        val state = getBlock(blockName)?.defaultBlockState() ?: return
        // Fills a fan: every rasterized point along each path segment is joined back to the pivot
        // and drawn, so consecutive segments share the pivot. A segment with an unknown id is
        // skipped, but the rest of the path still runs.
        for (i in 0 until pathIDs.size - 1) {
            val p1 = pointMappings[pathIDs[i]] ?: continue
            val p2 = pointMappings[pathIDs[i + 1]] ?: continue
            val connection = Line(p1, p2)
            val pathPoints = convertToPoints(connection)
            pathPoints.forEach { pathPoint ->
                val sweep = Line(pivot, pathPoint)
                val points = convertToPoints(sweep).getBallooned(0.0)
                setBlocks(points, state)
            }
        }
    }

    /**
     * Steps along the axis with the largest delta and interpolates the other axes, using kotlin
     * round with ties going to even. Example: (0,0,0) to (4,2,0) gives max 4 and y values 0, 0.5,
     * 1, 1.5, 2, which round to 0, 0, 1, 2, 2.
     */
    private fun convertToPoints(line: Line): Set<BlockPos> {
        val (pos1, pos2) = line
        val pointSet = HashSet<BlockPos>()
        val x1 = pos1.x
        val y1 = pos1.y
        val z1 = pos1.z
        val dx = abs(pos2.x - x1)
        val dy = abs(pos2.y - y1)
        val dz = abs(pos2.z - z1)
        //Handle singular point.
        if(dx + dy + dz == 0) {
            pointSet.add(pos1)
            return pointSet
        }
        //Handle lines
        val max = max(max(dx, dy), dz)

        // The inclusive range yields max+1 samples, so both endpoints are always included.
        for(domStep in 0..max) {
            val tipX = round(x1 + (domStep * dx.toDouble() / max) * if (pos2.x >= x1) 1 else -1).toInt()
            val tipY = round(y1 + (domStep * dy.toDouble() / max) * if (pos2.y >= y1) 1 else -1).toInt()
            val tipZ = round(z1 + (domStep * dz.toDouble() / max) * if (pos2.z >= z1) 1 else -1).toInt()
            pointSet.add(BlockPos(tipX, tipY, tipZ))
        }
        return pointSet
    }

    fun fillLine(id: String, blockID: String) {
        val line = lineMappings[id] ?: return
        val block = getBlock(blockID) ?: return
        // A radius of 0 keeps exactly the input points, since only a zero offset satisfies
        // distance <= 0.
        val pointSet = convertToPoints(line).getBallooned(0.0)

        val state = block.defaultBlockState()
        setBlocks(pointSet, state)
    }

    fun fillAllLines(blockName: String) {
        lineMappings.keys.forEach {
            fillLine(it, blockName)
        }
    }
    fun fillLines(blockName: String, vararg lineIDs: String) {
        lineIDs.forEach {
            fillLine(it, blockName)
        }
    }

    private fun setBlocks(pointSet: Set<BlockPos>, block: BlockState) {
        pointSet.forEach {
            setBlock(it, block)
        }
    }

    fun setBlock(pos: BlockPos, block: BlockState) {
        // Flag 2 sends the change to clients without the neighbour notification of flag 1.
        world.setBlock(center.offset(transform(pos)), block, 2)
    }

    /**
     * Rotation happens first, then mirroring, and both act around the center because the offset is
     * added afterwards.
     */
    private fun transform(pos: BlockPos) : BlockPos {
        // With no rotation and no mirroring, the position is returned unchanged.
        if(rotation == Rotation.NONE && reflectX == 1 && reflectZ == 1)
            return pos

        val rotated = pos.rotate(rotation)
        val (x, y, z) = rotated
        return BlockPos(x * reflectX, y, z * reflectZ)
    }

    companion object {
        /**
         * Keeps every integer position within the Euclidean radius of any input point, and ceil
         * bounds the cube that is scanned. Example: a radius of 1.0 adds 7 positions per point
         * (itself and its 6 face neighbours), because diagonals lie at sqrt(2) or more.
         */
        private fun Set<BlockPos>.getBallooned(radius: Double) : Set<BlockPos> {
            val ret = HashSet<BlockPos>()
            val rad = ceil(radius).toInt()

            this.forEach {
                val (tipX, tipY, tipZ) = it
                for(loopX in (tipX - rad)..(tipX + rad)) {
                    val dx2 = (loopX - tipX.toDouble()).pow(2)
                    for(loopY in (tipY - rad)..(tipY + rad)) {
                        val dy2 = (loopY - tipY.toDouble()).pow(2)
                        for(loopZ in (tipZ - rad)..(tipZ + rad)) {
                            val dz2 = (loopZ - tipZ.toDouble()).pow(2)
                            val addedDistance = sqrt(dx2 + dy2 + dz2)
                            if(addedDistance <= radius) {
                                ret.add(BlockPos(loopX, loopY, loopZ))
                            }
                        }
                    }
                }
            }
            return ret
        }
    }

}
