/*
 * Keeps, per Block, a list of positions as level saved data. addPosition and removeAll change the
 * lists and call m_77762_. m_7176_ writes one list of compound tags per block under its registry
 * name, and load rebuilds the map from such a tag.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.plugins.getBlock
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.saveddata.SavedData

class BlockPositionData : SavedData() {
    /**
     * Positions grouped by block; a list may hold one position more than once, since addPosition
     * never checks.
     */
    private val ruins = HashMap<Block, MutableList<BlockPos>>()

    fun addPosition(block: Block, pos: BlockPos) {
        ruins.getOrPut(block) { mutableListOf() }.add(pos)
        m_77762_()
    }

    fun getPositions(block: Block): List<BlockPos> {
        // Returns the stored list itself rather than a copy; an unknown block gives an empty list.
        return ruins[block] ?: emptyList()
    }

    fun removeAll(block: Block, list: Set<BlockPos>) {
        // Removes every occurrence of each given position; for an unknown block nothing changes,
        // yet m_77762_ still runs.
        ruins[block]?.removeAll(list)
        m_77762_()
    }

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        for ((block, positions) in ruins) {
            // Blocks without a registry name are left out of the saved tag.
            val name = block.registryName?.toString() ?: continue
            tag.m_128365_(name, ListTag().apply {
                addAll(positions.map { NbtUtils.m_129224_(it) })
            })
        }
        return tag
    }

    companion object {
        fun load(tag: CompoundTag): BlockPositionData {
            val data = HashMap<Block, MutableList<BlockPos>>()
            for (key in tag.m_128431_()) {
                // Keys that getBlock cannot resolve are skipped, so their positions are gone after
                // the next save.
                val block = getBlock(key) ?: continue
                // 10 is the NBT type id of compound tags
                val list = tag.m_128437_(key, 10)
                data[block] = list.map { NbtUtils.m_129239_(it as CompoundTag) }.toMutableList()
            }
            return BlockPositionData().apply { ruins.putAll(data) }
        }
    }
}
