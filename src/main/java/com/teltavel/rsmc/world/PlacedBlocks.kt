/*
 * Keeps a set of block positions as saved world data, written to NBT by save and rebuilt by the
 * companion load. Callers change it through addPosition and removePosition, which mark the data
 * dirty so it is saved again, and check positions with the in operator.
 */
package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.nbt.Tag
import net.minecraft.world.level.saveddata.SavedData

class PlacedBlocks : SavedData {
    private val positions: MutableSet<BlockPos>

    constructor() {
        positions = mutableSetOf()
    }

    override fun save(tag: CompoundTag): CompoundTag {
        val list = ListTag()
        for (it in positions) { list.add(NbtUtils.writeBlockPos(it)) }
        tag.put("positions", list)
        return tag
    }



    operator fun contains(pos: BlockPos): Boolean {
        return positions.contains(pos)
    }

    /**
     * Marks dirty before adding, so even a duplicate position (add returns false) still triggers a
     * save.
     */
    fun addPosition(pos: BlockPos): Boolean {
        this.setDirty()
        return positions.add(pos)
    }

    fun removePosition(pos: BlockPos): Boolean {
        this.setDirty()
        return positions.remove(pos)
    }



    companion object {
        fun load(tag: CompoundTag): PlacedBlocks {
            // Reads the "positions" key that save writes, expecting compound entries like those
            // writeBlockPos produces.
            val list = tag.getList("positions", Tag.TAG_COMPOUND.toInt())
                .map {
                    NbtUtils.readBlockPos(it as CompoundTag)
                }
            return PlacedBlocks().run {
                positions.addAll(list)
                this
            }
        }
    }
}
