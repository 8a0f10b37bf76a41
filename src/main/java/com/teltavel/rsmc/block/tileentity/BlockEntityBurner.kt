/*
 * An incense burner's block entity keeps a herb and a burn countdown in NBT-backed fields.
 * addHerb, removeHerb and light change them and sync to clients. The server ticker counts the burn
 * down and clears the herb at zero. Meanwhile, the client ticker shows smoke in the herb's color
 * while it burns.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.util.NBTTypes
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/** An incense burner: holds one herb, which burns away once the burner is lit. */
class BlockEntityBurner(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.burner, pos, state) {

    private val props = NbtProperties()

    /**
     * The herb is kept as its material name and looked up in ItemLibrary.herb. A name with no
     * entry reads as no herb.
     */
    private var herbName: String? by props.getNullable("herb", null, NBTTypes.string)

    private var burnTime: Int by props.get("burnTime", 0, NBTTypes.int)

    val herb: HerbItemKit? get() = herbName?.let { ItemLibrary.herb[it] }

    /**
     * Needs both ticks left and a herb that resolves. Time set on an empty burner burns nothing
     * until a herb is added.
     */
    val isBurning: Boolean get() = burnTime > 0 && herb != null

    /** Puts a herb in; false when there is one already. */
    fun addHerb(kit: HerbItemKit): Boolean {
        if (herbName != null) return false
        herbName = kit.materialName
        sync()
        return true
    }

    /** Takes the herb out; none can be taken while it burns. */
    fun removeHerb(): HerbItemKit? {
        if (isBurning) return null
        val kit = herb ?: return null
        herbName = null
        sync()
        return kit
    }

    fun light(ticks: Int) {
        burnTime = ticks
        sync()
    }

    /**
     * Marks the entity for saving and sends a block update with flag 2, so clients receive the new
     * state through getUpdatePacket.
     */
    private fun sync() {
        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, 2)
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

    override fun getUpdatePacket(): ClientboundBlockEntityDataPacket? = ClientboundBlockEntityDataPacket.create(this)

    object ServerTicker : BlockEntityTicker<BlockEntityBurner> {
        override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: BlockEntityBurner) {
            if (!entity.isBurning) return
            // The count drops before the test: after light(3), the ticks leave 2, 1, then 0, and
            // the third tick clears the herb.
            if (--entity.burnTime > 0) return
            // The herb is burnt up
            entity.herbName = null
            entity.sync()
        }
    }

    object ClientTicker : BlockEntityTicker<BlockEntityBurner> {
        override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: BlockEntityBurner) {
            if (!entity.isBurning || level.random.nextInt(3) != 0) return
            val color = entity.herb?.color ?: return
            // Splits the 0xRRGGBB color into channels; for example, 0xFF8000 gives 1.0, about 0.5
            // and 0.
            val smoke = ParticleSplatOption(
                (color shr 16 and 0xFF) / 255f, (color shr 8 and 0xFF) / 255f, (color and 0xFF) / 255f, 0.15f
            )
            level.addParticle(smoke, pos.x + 0.5, pos.y + 0.2, pos.z + 0.5, 0.0, 0.05, 0.0)
        }
    }
}
