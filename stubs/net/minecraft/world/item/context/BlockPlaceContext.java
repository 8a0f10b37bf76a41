// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext (RSMC host stand-in).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

/** A block being placed: into the clicked block when that one can be replaced, else next to its clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        this(new UseOnContext(player.f_19853_, player, hand, stack, hitResult));
    }

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        this.relativePos = context.getClickedPos().relative(context.getClickedFace());
        // Only the clicked block's material decides whether it is replaced, whereas vanilla asks
        // the block's canBeReplaced with this context. That check also looks at the held item, as
        // when a second slab joins the first.
        this.replaceClicked = context.getLevel().m_8055_(context.getClickedPos()).getMaterial().m_76336_();
    }

    @Override
    public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : relativePos; }

    public boolean canPlace() {
        return replaceClicked || getLevel().m_8055_(getClickedPos()).getMaterial().m_76336_();
    }

    public boolean replacingClickedOnBlock() { return replaceClicked; }
}
