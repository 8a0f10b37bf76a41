/*
 * Pairs a dimension key with a block position and stores it in an NBT compound under "dimension"
 * and "position". readFromNBT reads the same keys back that writeToNBT writes.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.plugins.getDimension
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level

data class RecallLocation(val dimension: ResourceKey<Level>, val position: BlockPos) {
    fun writeToNBT(tag: CompoundTag) {
        tag.putString("dimension", this.dimension.location().toString())
        tag.put("position", NbtUtils.writeBlockPos(this.position))
    }

    companion object {
        /**
         * Returns null when getDimension gives null for the stored string. The position is only
         * read after the dimension resolves.
         */
        fun readFromNBT(tag: CompoundTag): RecallLocation? {
            val dim = tag.getString("dimension")
            val posTag = tag.getCompound("position")
            return getDimension(dim)?.let {
                val pos = NbtUtils.readBlockPos(posTag)
                RecallLocation(it, pos)
            }
        }
    }

}
