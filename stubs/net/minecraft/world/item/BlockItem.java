// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The item of a block: using it on a block places the block. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    public Block m_40614_() { return getBlock(); }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    /**
     * Places the block where the context says (if it can survive there), copies the stack's BlockEntityTag, tells the
     * block who placed it, then EntityPlaceEvent (cancelled: the old block is put back, nothing used up), uses up one item.
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (state == null || !state.canSurvive(level, pos)) return InteractionResult.FAIL;
        BlockSnapshot snapshot = BlockSnapshot.create(level, pos);
        if (!level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockState placed = level.m_8055_(pos);
        if (placed.getBlock() == state.getBlock()) {
            updateCustomBlockEntityTag(level, pos, stack);
            placed.getBlock().m_6402_(level, pos, placed, player, stack);
        }
        BlockState against = level.m_8055_(pos.relative(context.getClickedFace().getOpposite()));
        if (player != null && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, against, player))) {
            level.setBlock(pos, snapshot.getReplacedBlock(), 11);
            return InteractionResult.FAIL;
        }
        if (player == null || !player.m_7500_()) stack.shrink(1);
        return InteractionResult.sidedSuccess(level.f_46443_);
    }

    public InteractionResult m_40576_(BlockPlaceContext context) { return place(context); }

    /** The state to place, or null when it cannot be placed. */
    protected BlockState getPlacementState(BlockPlaceContext context) {
        return block.m_5573_(context);
    }

    /** Loads the stack's BlockEntityTag into the placed block entity. */
    protected boolean updateCustomBlockEntityTag(Level level, BlockPos pos, ItemStack stack) {
        CompoundTag data = getBlockEntityData(stack);
        BlockEntity be = level.getBlockEntity(pos);
        if (data == null || be == null) return false;
        CompoundTag merged = be.saveWithoutMetadata();
        CompoundTag before = merged.copy();
        merged.merge(data);
        if (merged.equals(before)) return false;
        be.load(merged);
        be.setChanged();
        return true;
    }

    /** The block entity data kept on the stack, or null. */
    public static CompoundTag getBlockEntityData(ItemStack stack) {
        return stack.getTagElement("BlockEntityTag");
    }
}
