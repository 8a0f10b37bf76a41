package com.teltavel.rsmc.block.tileentity

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * A utility block shared by many players, each working on slots of their own ([T]), kept by player id.
 */
abstract class BlockEntityMultiInventory<T : MultiInventoryData>(
    type: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState
) : BlockEntity(type, pos, state) {

    private val instances = LinkedHashMap<UUID, T>()

    /** Every player's data, by player id. */
    val instanceData: Map<UUID, T> get() = instances

    /** A fresh, empty data. */
    abstract fun getData(): T

    /** Moves the player's work on by [amount]; true when something was worked on. */
    abstract fun updateInstance(data: T, world: Level, player: Player, amount: Int): Boolean

    fun getInstanceData(uuid: UUID): T = instances.getOrPut(uuid) {
        getData().also { it.container.addListener { setChanged() } }
    }

    fun getInstanceData(player: Player): T = getInstanceData(player.uuid)

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        val list = ListTag()
        instances.forEach { (uuid, data) ->
            list.add(data.write().also { it.putUUID(KEY_PLAYER, uuid) })
        }
        tag.put(KEY_INSTANCES, list)
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        instances.clear()
        tag.getList(KEY_INSTANCES, 10).forEach {
            val entry = it as CompoundTag
            if (entry.hasUUID(KEY_PLAYER)) getInstanceData(entry.getUUID(KEY_PLAYER)).read(entry)
        }
    }

    private companion object {
        const val KEY_INSTANCES = "instances"
        const val KEY_PLAYER = "player"
    }
}
