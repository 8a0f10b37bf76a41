@file:JvmName("WorldFunctions")

package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Vec3i
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.Level
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.IPlantable

/** Where players of the level appear: its shared spawn point, lifted onto the ground when that is higher. */
val Level.spawn: BlockPos
    get() {
        val shared = sharedSpawnPos
        val surface = getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, shared)
        return if (surface.y > shared.y) surface else shared
    }

@JvmName("spawnOf")
fun Level.getSpawn(): BlockPos = spawn

@JvmName("spawnOfLevel")
fun getSpawn(level: Level): BlockPos = level.spawn

/** The logs players placed in the level (they regrow no tree and give no nests). */
val ServerLevel.placedLogs: PlacedBlocks
    get() = dataStorage.computeIfAbsent(PlacedBlocks::load, ::PlacedBlocks, "placedLogs")

@JvmName("placedLogsOf")
fun getPlacedLogs(level: ServerLevel): PlacedBlocks = level.placedLogs

/** The blocks waiting to be put back in the level (saplings where trees were cut). */
val ServerLevel.blockReplacements: BlockReplacements
    get() = dataStorage.computeIfAbsent(BlockReplacements::load, ::BlockReplacements, "blockReplacements")

@JvmName("blockReplacementsOf")
fun ServerLevel.getBlockReplacements(): BlockReplacements = blockReplacements

/** Sets the block only where there is air; true when it was set. */
fun LevelAccessor.setIfAir(pos: BlockPos, state: BlockState): Boolean =
    getBlockState(pos).isAir && setBlock(pos, state, 2)

/** Whether the block at [pos] can carry the plant, with room for it to grow [height] blocks up inside the world. */
fun canSustainPlant(level: LevelAccessor, pos: BlockPos, plantable: IPlantable, height: Int): Boolean {
    if (pos.y + height + 1 >= level.maxBuildHeight) return false
    val soil = level.getBlockState(pos)
    return soil.block.canSustainPlant(soil, level, pos, Direction.UP, plantable)
}

/** The vector with some of its coordinates replaced. */
fun Vec3.copy(x: Double = this.x, y: Double = this.y, z: Double = this.z) = Vec3(x, y, z)

operator fun Vec3i.component1() = x
operator fun Vec3i.component2() = y
operator fun Vec3i.component3() = z

operator fun Vec3.component1() = x
operator fun Vec3.component2() = y
operator fun Vec3.component3() = z

operator fun Vec2.component1() = x
operator fun Vec2.component2() = y
