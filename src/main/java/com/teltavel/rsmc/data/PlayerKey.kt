/*
 * Maps a player UUID to a compressed NBT file under DATA_DIR, loading it into fresh RSMCData or
 * writing a given tag to it; read and write errors are logged, not thrown.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import java.io.File
import java.util.UUID
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtIo

/** Names a player's data file, ./rsmc/data/<uuid>.dat. */
data class PlayerKey(val uuid: UUID) {
    /**
     * Built on each access from the relative DATA_DIR, so it resolves against the process working
     * directory.
     */
    private val file: File get() = File(DATA_DIR, "$uuid.dat")

    /** The saved data of the player, or new data when there is none. */
    fun loadData(): RSMCData {
        val data = RSMCData()
        val file = file
        // When the file is missing or cannot be read, the new data keeps its defaults.
        if (file.isFile) {
            try {
                data.readFromNBT(NbtIo.readCompressed(file))
            } catch (e: Exception) {
                LOGGER.error("Could not read RSMC data of $uuid", e)
            }
        }
        return data
    }

    fun saveData(nbt: CompoundTag) {
        try {
            // Creating the directory on each save lets the first save work before the directory
            // exists.
            File(DATA_DIR).mkdirs()
            NbtIo.writeCompressed(nbt, file)
        } catch (e: Exception) {
            LOGGER.error("Could not write RSMC data of $uuid", e)
        }
    }

    companion object {
        const val DATA_DIR = "./rsmc/data"
    }
}
