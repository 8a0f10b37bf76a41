package com.teltavel.rsmc.world

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.saveddata.SavedData

/** Whether the mod's layout of a level (an altar, the abyss, the barrows) has been built in it. */
class MapGenData : SavedData() {
    var hasGenerated = false
        set(value) {
            field = value
            setDirty()
        }

    override fun save(tag: CompoundTag): CompoundTag {
        tag.putBoolean(KEY_GENERATED, hasGenerated)
        return tag
    }

    companion object {
        private const val KEY_GENERATED = "generated"

        fun load(tag: CompoundTag) = MapGenData().apply { hasGenerated = tag.getBoolean(KEY_GENERATED) }

        /** The data of the level. */
        fun of(level: ServerLevel): MapGenData =
            level.dataStorage.computeIfAbsent(::load, ::MapGenData, "genData")
    }
}
