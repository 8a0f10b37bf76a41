/*
 * Keeps a remembered block state and a CompostData on a block entity through delegated properties
 * registered with one NbtProperties holder, so load and saveAdditional read and write both fields
 * with a single props call after the base class has handled its own tag. For client sync, the
 * update tag is the full serialized NBT and is read back through deserializeNBT. Received packets
 * go through the same path and then trigger a local resync.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.capability.CompostData
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.util.NBTTypes

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.Connection
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

class BlockEntityCompost(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.compost, pos, state) {

    private val props = NbtProperties()

    var previousState: BlockState? by props.getNullable(
        "previousState",
        null,
        NBTTypes.blockState
    )

    var compostData: CompostData by props.get(
        "compostData",
        CompostData(),
        BlockEntityCompostCompostDataClosure2,
        BlockEntityCompostCompostDataClosure3
    )

    /**
     * Sets both persisted properties in one call, for example right after the block entity is
     * placed.
     */
    fun init(state: BlockState, compost: CompostData) {
        previousState = state
        compostData = compost
    }

    /**
     * Marks the entity dirty, then sends a block update with the same old and new state, so
     * listeners refresh without the state changing.
     */
    private fun syncChanges(type: Int = 2) {
        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, type)
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        props.read(tag)
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        props.write(tag)
    }

    override fun getUpdateTag(): CompoundTag {
        return serializeNBT()
    }

    override fun handleUpdateTag(tag: CompoundTag) {
        deserializeNBT(tag)
    }

    override fun getUpdatePacket(): ClientboundBlockEntityDataPacket {
        return ClientboundBlockEntityDataPacket.create(this)
    }

    override fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) {
        // A packet without a tag is ignored, but syncChanges still runs afterwards.
        pkt.tag?.let { handleUpdateTag(it) }
        syncChanges()
    }
}
