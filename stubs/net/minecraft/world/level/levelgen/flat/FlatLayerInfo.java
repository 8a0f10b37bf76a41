// Stand-in for Minecraft's net.minecraft.world.level.levelgen.flat.FlatLayerInfo (RSMC host stand-in).
package net.minecraft.world.level.levelgen.flat;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** One layer of a flat world: so many blocks of one kind. */
public class FlatLayerInfo {
    private final int height;
    private final BlockState blockState;

    public FlatLayerInfo(int height, Block block) {
        this.height = height;
        this.blockState = block.defaultBlockState();
    }

    public int getHeight() { return height; }

    public BlockState getBlockState() { return blockState; }

    @Override
    public String toString() { return (height != 1 ? height + "*" : "") + blockState.getBlock(); }
}
