// Stand-in for Minecraft's net.minecraft.world.item.StandingAndWallBlockItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item of a block with a standing and a wall form (torch, banner, sign): the wall form when a side is clicked. */
public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;

    public StandingAndWallBlockItem(Block standing, Block wall, Properties properties) {
        super(standing, properties);
        this.wallBlock = wall;
    }

    public Block getWallBlock() { return wallBlock; }

    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        boolean side = context.getClickedFace().getAxis().isHorizontal();
        BlockState state = side ? wallBlock.m_5573_(context) : null;
        return state != null ? state : getBlock().m_5573_(context);
    }
}
