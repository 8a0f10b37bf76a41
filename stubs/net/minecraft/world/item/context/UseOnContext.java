// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext (RSMC host stand-in).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** An item used on a block: who, with which hand and stack, where it was clicked. */
public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this(player.f_19853_, player, hand, player.m_21120_(hand), hitResult);
    }

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
        this.itemStack = itemStack;
        this.level = level;
    }

    protected final BlockHitResult getHitResult() { return hitResult; }

    public BlockPos getClickedPos() { return hitResult.getBlockPos(); }

    public BlockPos m_8083_() { return getClickedPos(); }

    public Direction getClickedFace() { return hitResult.getDirection(); }

    public Vec3 getClickLocation() { return hitResult.getLocation(); }

    public boolean isInside() { return hitResult.isInside(); }

    public ItemStack getItemInHand() { return itemStack; }

    public ItemStack m_43722_() { return getItemInHand(); }

    public Player getPlayer() { return player; }

    public Player m_43723_() { return getPlayer(); }

    public InteractionHand getHand() { return hand; }

    public InteractionHand m_43724_() { return getHand(); }

    public Level getLevel() { return level; }

    public Level m_43725_() { return getLevel(); }

    /** The horizontal direction the player faces (north without a player). */
    public Direction getHorizontalDirection() {
        if (player == null) return Direction.NORTH;
        return Direction.from2DDataValue((int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3);
    }

    public Direction m_8125_() { return getHorizontalDirection(); }

    public boolean isSecondaryUseActive() { return player != null && player.m_6047_(); }
}
