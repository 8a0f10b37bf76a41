package com.teltavel.rsmc.block.tileentity

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.SimpleContainer

/** One player's own slots in a shared utility block, and how far the work on them has come. */
abstract class MultiInventoryData(size: Int) {
    val container = SimpleContainer(size)

    var progress = 0f

    /** The progress at which the work is done. */
    abstract val requiredProgress: Float

    val complete: Boolean get() = progress >= requiredProgress

    fun resetProgress() {
        progress = 0f
    }

    fun write(): CompoundTag = CompoundTag().also {
        it.put(KEY_ITEMS, container.createTag())
        it.putFloat(KEY_PROGRESS, progress)
        writeAdditional(it)
    }

    fun read(nbt: CompoundTag) {
        container.fromTag(nbt.getList(KEY_ITEMS, 10))
        progress = nbt.getFloat(KEY_PROGRESS)
        readAdditional(nbt)
    }

    /** Saves what a kind of data keeps besides its slots and progress. */
    open fun writeAdditional(nbt: CompoundTag) {}

    open fun readAdditional(nbt: CompoundTag) {}

    private companion object {
        const val KEY_ITEMS = "items"
        const val KEY_PROGRESS = "progress"
    }
}
