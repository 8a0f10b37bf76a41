// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties (RSMC host stand-in).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** Horizontal facing: the mod sets it from the placer's horizontal direction. */
    public static final DirectionProperty f_61374_ =
        DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
