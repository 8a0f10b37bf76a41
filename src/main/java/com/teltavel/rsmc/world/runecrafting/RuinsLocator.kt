/*
 * Tracks where ruins blocks were placed in each server world and finds the nearest ones. The
 * positions are kept in a BlockPositionData saved under "blockPositions" in the level's data
 * storage, and each block type has its own list. addAltarRuins records a position, and removePos
 * forgets one. findNearestRuins checks the stored positions against the live world before choosing
 * one. findRuinsForLevel uses it to pick a surface landing spot beside the ruins that are closest
 * to the world spawn. A Level that is not a ServerLevel gives null or does nothing.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.BlockPositionData
import com.teltavel.rsmc.world.spawn
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.Heightmap

object RuinsLocator {

    fun getRuins(world: Level): Map<Block, List<BlockPos>>? {
        val l = world as? ServerLevel ?: return null
        val data = getBlockPositions(l)
        // Builds one entry per rune kit, keyed by its ruins block. Kits that share a ruins block
        // overwrite the same key.
        return ItemLibrary.rune.fold(hashMapOf()) { acc, i ->
            acc[i.ruins] = data.getPositions(i.ruins)
            acc
        }
    }

    fun addAltarRuins(world: Level, block: Block, pos: BlockPos) {
        val l = world as? ServerLevel ?: return
        val data = getBlockPositions(l)
        LOGGER.info("placing $block at $pos")
        data.addPosition(block, pos)
    }

    /**
     * Reads the existing data or creates an empty BlockPositionData, so callers always get one
     * instance per level.
     */
    private fun getBlockPositions(blockPositions: ServerLevel) =
        blockPositions.dataStorage.computeIfAbsent(BlockPositionData::load, ::BlockPositionData, "blockPositions")

    fun getRuinsCount(world: ServerLevel, block: Block) = getBlockPositions(world).getPositions(block).size

    fun findRuinsForLevel(world: Level, key: Level): BlockPos? {
        // The dimension path "runecrafting/<name>" becomes "<name>", which is the lookup key for
        // the rune kit. An unknown name gives null.
        val d = ItemLibrary.rune[key.dimension().location().path.replace("runecrafting/", "")] ?: return null
        val p = findNearestRuins(d, world, world.spawn) ?: return null
        // Land somewhere within 5 blocks of the ruins, on the surface
        val x = world.random.nextInt(11) - 5
        val z = world.random.nextInt(11) - 5
        val xyz = p.offset(x, 0, z)
        // Loads the chunk before the heightmap query so the result comes from that chunk's
        // terrain.
        world.getChunkAt(xyz)
        return world.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, xyz)
    }

    fun removePos(world: Level, target: Block, pos: BlockPos) {
        val l = world as? ServerLevel ?: return
        getBlockPositions(l)?.removeAll(target, setOf(pos))
    }

    fun findNearestRuins(runeItemKit: RuneItemKit, world: Level, pos: BlockPos): BlockPos? {
        val l = world as? ServerLevel ?: return null
        val target = runeItemKit.ruins
        val data = getBlockPositions(l) ?: return null
        val positions = data.getPositions(target)
        if (positions.isEmpty()) return null
        // Positions whose block is no longer the ruins are dropped from the saved data
        val remove = hashSetOf<BlockPos>()
        val found = positions.fold(hashSetOf<BlockPos>(), { acc, f ->
            (if (world.getBlockState(f).block != target) remove else acc).add(f)
            acc
        })
        data.removeAll(target, remove)
        // Compares squared distances, so no square root is needed. If every stored position was
        // stale, found is empty and the result is null.
        return found.minByOrNull { (it.x - pos.x) * (it.x - pos.x) + (it.y - pos.y) * (it.y - pos.y) + (it.z - pos.z) * (it.z - pos.z) }
    }
}
