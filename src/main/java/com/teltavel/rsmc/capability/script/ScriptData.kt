package com.teltavel.rsmc.capability.script

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.util.toCompoundTag
import com.teltavel.rsmc.util.toMap
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.network.PacketDistributor

/**
 * Free-form data that plugin scripts keep on an entity or a level.
 */
class ScriptData {
    private val data = mutableMapOf<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    val readOnly: Map<String, Any> get() = data.filterValues { it != null } as Map<String, Any>

    /**
     * Runs [block] on the data; when it changed the data, the packet made by [message] (if any) goes to all clients.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V, R> use(block: (MutableMap<String, V>) -> R, message: (Map<String, V>) -> Any?): R {
        val before = writeToNBT()
        val result = block(data as MutableMap<String, V>)
        if (before != writeToNBT()) {
            message(data)?.let { RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), it) }
        }
        return result
    }

    /** Replaces the data with a copy received from the server. */
    fun set(values: Map<String, Any?>) {
        data.clear()
        data.putAll(values)
    }

    fun writeToNBT(): CompoundTag = data.toCompoundTag()

    fun readFromNBT(nbt: CompoundTag) = set(nbt.toMap())
}
