// Stand-in for Minecraft's net.minecraft.world.level.block.FenceBlock (RSMC host stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** A block of this kind (the mod extends it or checks for it). */
public class FenceBlock extends Block {
    public FenceBlock(BlockBehaviour.Properties properties) { super(properties); }
}
