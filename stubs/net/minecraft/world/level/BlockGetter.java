// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter (RSMC host stand-in).
package net.minecraft.world.level;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Read access to block states and block entities by position. */
public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    default BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }

    BlockEntity getBlockEntity(BlockPos pos);

    default BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }

    /** The states of every block the box touches. */
    default Stream<BlockState> getBlockStates(AABB box) {
        Stream.Builder<BlockState> out = Stream.builder();
        // The upper bound is ceil(max) - 1, whereas vanilla uses floor(max). For a box from 0 to 1
        // on each axis, this stub reads only block (0,0,0), while vanilla reads the eight blocks
        // from (0,0,0) to (1,1,1).
        for (BlockPos p : BlockPos.betweenClosed(Mth.floor(box.minX), Mth.floor(box.minY), Mth.floor(box.minZ),
                Mth.ceil(box.maxX) - 1, Mth.ceil(box.maxY) - 1, Mth.ceil(box.maxZ) - 1)) {
            out.add(getBlockState(p));
        }
        return out.build();
    }

    /**
     * Marches the ray of the context block by block and stops at the first block that counts as solid for it
     * (any non-air, non-liquid block; liquids too unless the fluid mode is NONE).
     */
    default BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        if (from.equals(to)) {
            return BlockHitResult.miss(to, Direction.UP, new BlockPos(to));
        }
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = Mth.floor(from.x), y = Mth.floor(from.y), z = Mth.floor(from.z);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? (x + 1 - from.x) : (from.x - x));
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? (y + 1 - from.y) : (from.y - y));
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? (z + 1 - from.z) : (from.z - z));
        double t = 0.0;
        Direction face = null;
        while (t <= 1.0) {
            BlockPos pos = new BlockPos(x, y, z);
            // Any block that ctx.hits accepts stops the ray as a full cube at the point where the
            // ray enters its cell, and the context's block mode is never read. Vanilla clips
            // against the collider, outline or visual shape that the mode names, so here a flower
            // or the empty half of a slab stops a ray that would pass through in vanilla.
            if (ctx.hits(getBlockState(pos))) {
                Vec3 at = new Vec3(from.x + dx * t, from.y + dy * t, from.z + dz * t);
                return new BlockHitResult(at, face == null ? Direction.UP : face, pos, face == null);
            }
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                t = tMaxX; tMaxX += tDeltaX; x += stepX; face = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (tMaxY < tMaxZ) {
                t = tMaxY; tMaxY += tDeltaY; y += stepY; face = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tMaxZ; tMaxZ += tDeltaZ; z += stepZ; face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        Vec3 d = from.subtract(to);
        Direction missFace = Math.abs(d.x) >= Math.abs(d.y) && Math.abs(d.x) >= Math.abs(d.z) ? (d.x > 0 ? Direction.EAST : Direction.WEST)
            : Math.abs(d.y) >= Math.abs(d.z) ? (d.y > 0 ? Direction.UP : Direction.DOWN) : (d.z > 0 ? Direction.SOUTH : Direction.NORTH);
        return BlockHitResult.miss(to, missFace, new BlockPos(to));
    }

    default BlockHitResult m_45547_(ClipContext ctx) { return clip(ctx); }
}
