// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode (RSMC host stand-in).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** A server player's game mode (and the one before it), and what the player does to blocks and with items. */
public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    private GameType previousGameModeForPlayer;
    private BlockPos destroyPos;
    private int destroyTicks;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() { return player; }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public GameType m_9290_() { return getGameModeForPlayer(); }

    public GameType getPreviousGameModeForPlayer() { return previousGameModeForPlayer; }

    /** Changes the mode; false when it already was that mode. */
    public boolean changeGameModeForPlayer(GameType type) {
        if (type == gameModeForPlayer) return false;
        previousGameModeForPlayer = gameModeForPlayer;
        gameModeForPlayer = type;
        return true;
    }

    public boolean isCreative() { return gameModeForPlayer.isCreative(); }
    public boolean isSurvival() { return gameModeForPlayer.isSurvival(); }

    // ---- breaking blocks ----

    public boolean isDestroyingBlock() { return destroyPos != null; }

    /** Left click on a block: LeftClickBlock, then it breaks at once (creative, or progress per tick >= 1) or while digging goes on. */
    public void handleBlockBreakAction(BlockPos pos, Direction face) {
        destroyPos = null;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face))) return;
        ServerLevel level = player.getLevel();
        if (isCreative()) { destroyBlock(pos); return; }
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return;
        if (state.getDestroyProgress(player, level, pos) >= 1.0F) destroyBlock(pos);
        else { destroyPos = pos.immutable(); destroyTicks = 0; }
    }

    public void abortDestroyBlock() { destroyPos = null; }

    /** Digging goes on: the block breaks when its progress per tick times the ticks dug reaches 1; a block that can't be dug stops it. */
    public void tick() {
        if (destroyPos == null) return;
        ServerLevel level = player.getLevel();
        BlockState state = level.getBlockState(destroyPos);
        float progress = state.isAir() ? 0.0F : state.getDestroyProgress(player, level, destroyPos);
        if (progress <= 0.0F) { destroyPos = null; return; }
        if (progress * (++destroyTicks + 1) >= 1.0F) {
            BlockPos pos = destroyPos;
            destroyPos = null;
            destroyBlock(pos);
        }
    }

    /** The player breaks the block: BreakEvent (cancelled: stays), the tool's mineBlock, removal, drops when harvestable, experience. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.getLevel();
        BlockState state = level.getBlockState(pos);
        int exp = ForgeHooks.onBlockBreakEvent(level, gameModeForPlayer, player, pos);
        if (exp == -1) return false;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        Block block = state.getBlock();
        if (isCreative()) return removeBlock(level, pos, state);
        ItemStack tool = player.getMainHandItem();
        ItemStack toolCopy = tool.copy();
        boolean canHarvest = player.hasCorrectToolForDrops(state);
        if (!tool.isEmpty()) tool.getItem().m_6813_(tool, level, state, pos, player);
        boolean removed = removeBlock(level, pos, state);
        if (removed && canHarvest) block.m_6240_(level, player, pos, state, blockEntity, toolCopy);
        if (removed && exp > 0) block.m_49805_(level, pos, exp);
        return removed;
    }

    private boolean removeBlock(ServerLevel level, BlockPos pos, BlockState state) {
        boolean removed = level.removeBlock(pos, false);
        if (removed) state.getBlock().m_6786_(level, pos, state);
        return removed;
    }

    // ---- using items ----

    /** Right click in the air: RightClickItem, then the item's use; the hand gets what the use gave back. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        int count = stack.getCount();
        InteractionResultHolder<ItemStack> holder = stack.getItem().m_7203_(level, player, hand);
        ItemStack result = holder.getObject();
        if (result != stack) player.setItemInHand(hand, result);
        if (isCreative() && result == stack) result.setCount(count);
        if (result.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
        return holder.getResult();
    }

    /**
     * Right click on a block: RightClickBlock, the item's onItemUseFirst, the block's use (unless sneaking with an
     * item in hand), then the item's useOn.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        UseOnContext context = new UseOnContext(player, hand, hit);
        if (!stack.isEmpty()) {
            InteractionResult first = stack.getItem().onItemUseFirst(stack, context);
            if (first != InteractionResult.PASS) return first;
        }
        boolean holding = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        if (!(player.isShiftKeyDown() && holding)) {
            InteractionResult used = state.getBlock().m_6227_(state, level, pos, player, hand, hit);
            if (used.consumesAction()) return used;
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult result = stack.getItem().m_6225_(context);
        if (isCreative()) stack.setCount(count);
        return result;
    }
}
