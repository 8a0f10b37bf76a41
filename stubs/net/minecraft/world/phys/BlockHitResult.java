// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult (RSMC host stand-in).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A ray's hit on a block face (or a miss). */
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, location, direction, blockPos, inside);
    }

    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(true, location, direction, pos, false);
    }

    public BlockHitResult withDirection(Direction d) { return new BlockHitResult(miss, location, d, blockPos, inside); }
    public BlockHitResult withPosition(BlockPos p) { return new BlockHitResult(miss, location, direction, p, inside); }

    public BlockPos getBlockPos() { return blockPos; }
    public BlockPos m_82425_() { return getBlockPos(); }
    public Direction getDirection() { return direction; }
    public Direction m_82434_() { return getDirection(); }
    public boolean isInside() { return inside; }

    @Override
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
