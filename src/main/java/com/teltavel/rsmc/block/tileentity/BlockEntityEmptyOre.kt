/*
 * Stands in for depleted ore and remembers which block state to restore and the game tick at which
 * to restore it. Both values persist through NbtProperties. ServerTicker checks each tick and,
 * once the time is reached, puts the stored block back and removes this entity.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.util.NBTTypes

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class BlockEntityEmptyOre(pos: BlockPos, state: BlockState) :
    BlockEntity(BlockEntityLibrary.emptyOre, pos, state) {

    private val props = NbtProperties()

    /**
     * Compared directly against world.gameTime, so this is an absolute tick. With the default of
     * 0, the block is restored on the first tick.
     */
    private var endTicks: Long by props.get(
        "endTicks",
        0L,
        NBTTypes.long
    )

    var previousState: BlockState? by props.getNullable(
        "previousState",
        null,
        NBTTypes.blockState
    )

    /**
     * respawn must be an absolute game time, such as the current gameTime plus the delay.
     */
    fun init(respawn: Long, block: BlockState) {
        endTicks = respawn
        previousState = block
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        props.read(tag)
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        props.write(tag)
    }

    object ServerTicker : BlockEntityTicker<BlockEntityEmptyOre> {
        override fun tick(world: Level, pos: BlockPos, state: BlockState, entity: BlockEntityEmptyOre) {
            if (world.gameTime < entity.endTicks)
                return
            // With no stored state, the position becomes air.
            val previousState = entity.previousState ?: Blocks.AIR.defaultBlockState()
            world.setBlock(pos, previousState, Block.UPDATE_CLIENTS)
            // The entity is removed after the block is set, so it does not tick again.
            world.removeBlockEntity(pos)
        }
    }
}
