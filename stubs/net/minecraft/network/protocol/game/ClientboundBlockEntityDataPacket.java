// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (RSMC host stand-in).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** A block entity's update tag, sent to the client. */
public class ClientboundBlockEntityDataPacket {
    /**
     * Only holds data; Minecraft's packet also encodes and decodes itself through a
     * FriendlyByteBuf.
     */
    private final BlockPos pos;
    private final BlockEntityType<?> type;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
        CompoundTag tag = blockEntity.getUpdateTag();
        return new ClientboundBlockEntityDataPacket(blockEntity.getBlockPos(), blockEntity.getType(), tag.isEmpty() ? null : tag);
    }

    public BlockPos getPos() { return pos; }

    public BlockEntityType<?> getType() { return type; }

    public CompoundTag getTag() { return tag; }
}
