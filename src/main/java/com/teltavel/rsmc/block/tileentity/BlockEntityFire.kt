/*
 * A player's fire. A burn countdown and the owner's id are stored through NbtProperties, and two
 * tickers act on it: the server one counts burnTime down and destroys the block when it runs out,
 * while the client one only shows flame particles. startBurning sets the countdown, and owner is
 * looked up by id each time it is read.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.util.NBTTypes
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/** A fire lit by a player: it burns for a while, then goes out and leaves its ashes. */
class BlockEntityFire(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.fire, pos, state) {

    private val props = NbtProperties()

    private var ownerUUID: UUID? by props.getNullable("owner", null, NBTTypes.legacyUUID)

    private var burnTime: Int by props.get("burnTime", 0, NBTTypes.int)

    /** The player who lit the fire, while they are in its level. */
    var owner: Player?
        get() = ownerUUID?.let { level?.getPlayerByUUID(it) }
        set(value) {
            ownerUUID = value?.uuid
            setChanged()
        }

    val isBurning: Boolean get() = burnTime > 0

    fun startBurning(ticks: Int) {
        burnTime = ticks
        setChanged()
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        props.read(tag)
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        props.write(tag)
    }

    override fun getUpdateTag(): CompoundTag = saveWithoutMetadata()

    object ServerTicker : BlockEntityTicker<BlockEntityFire> {
        override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: BlockEntityFire) {
            // The decrement happens after the test: with burnTime 3 the block survives two ticks
            // and is destroyed on the third, when it was 1, and a fire never started (0) is
            // destroyed on its first tick.
            if (entity.burnTime-- > 1) return
            level.destroyBlock(pos, true)
        }
    }

    object ClientTicker : BlockEntityTicker<BlockEntityFire> {
        private val flame = ParticleSplatOption(1f, 0.45f, 0.1f, 0.2f)

        override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: BlockEntityFire) {
            val random = level.random
            // About one tick in four adds a flame 0.2 to 0.8 across the block, rising at 0.04.
            if (random.nextInt(4) != 0) return
            level.addParticle(
                flame,
                pos.x + 0.2 + random.nextDouble() * 0.6, pos.y + 0.2, pos.z + 0.2 + random.nextDouble() * 0.6,
                0.0, 0.04, 0.0
            )
        }
    }
}
