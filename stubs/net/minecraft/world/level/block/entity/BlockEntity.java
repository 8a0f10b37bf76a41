// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity (RSMC host stand-in).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/** Data kept with a block at one position: its type, position, state, level, Forge data and capabilities. */
public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private BlockState blockState;
    private Level level;
    private boolean remove;
    private boolean changed;
    private CompoundTag customTileData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
        gatherCapabilities();
    }

    public BlockEntityType<?> getType() { return type; }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    /** Host use: the level has put a new state of the same block at this position. */
    public void setBlockState(BlockState state) { this.blockState = state; }

    public Level getLevel() { return level; }

    public boolean hasLevel() { return level != null; }

    /** Host use: the level this entity was added to. */
    public void setLevel(Level level) { this.level = level; }

    public boolean isRemoved() { return remove; }

    public void setRemoved() {
        remove = true;
        invalidateCaps();
    }

    public void clearRemoved() { remove = false; }

    /** Marks the entity as changed since it was last saved. */
    public void setChanged() { changed = true; }

    /** Host use: whether the entity changed since it was last saved (saving clears it). */
    public boolean isChanged() { return changed; }

    /** Forge's free-form data of this block entity, saved with it. */
    public CompoundTag getTileData() {
        if (customTileData == null) customTileData = new CompoundTag();
        return customTileData;
    }

    // ---- saving ----

    public void load(CompoundTag tag) {
        if (tag.contains("ForgeData")) customTileData = tag.getCompound("ForgeData");
        if (tag.contains("ForgeCaps")) deserializeCaps(tag.getCompound("ForgeCaps"));
    }

    protected void saveAdditional(CompoundTag tag) {
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.put("ForgeCaps", caps);
        if (customTileData != null) tag.put("ForgeData", customTileData.copy());
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        changed = false;
        return tag;
    }

    public CompoundTag saveWithFullMetadata() {
        CompoundTag tag = saveWithoutMetadata();
        ResourceLocation id = type.getRegistryName();
        if (id != null) tag.putString("id", id.toString());
        tag.putInt("x", worldPosition.m_123341_());
        tag.putInt("y", worldPosition.m_123342_());
        tag.putInt("z", worldPosition.m_123343_());
        return tag;
    }

    public CompoundTag serializeNBT() { return saveWithFullMetadata(); }

    public void deserializeNBT(CompoundTag tag) { load(tag); }

    // ---- client sync ----

    /** The data sent to clients when the chunk is sent; none by default. */
    public CompoundTag getUpdateTag() { return new CompoundTag(); }

    public void handleUpdateTag(CompoundTag tag) { load(tag); }

    /** The packet sent to clients when the block is updated, or null to send none. */
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }

    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.getTag();
        if (tag != null) load(tag);
    }
}
