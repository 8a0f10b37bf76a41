// Stand-in for Minecraft's net.minecraft.core.BlockPos (RSMC host stand-in).
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

/** An immutable block position (MutableBlockPos is the changeable one). */
public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public static final BlockPos f_121853_ = ZERO;

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }
    public BlockPos(Vec3 v) { this(v.x, v.y, v.z); }

    // packing: x 26 bits, z 26 bits, y 12 bits
    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }
    public long asLong() { return asLong(getX(), getY(), getZ()); }
    public static int getX(long packed) { return (int) (packed >> 38); }
    public static int getY(long packed) { return (int) (packed << 52 >> 52); }
    public static int getZ(long packed) { return (int) (packed << 26 >> 38); }
    public static BlockPos of(long packed) { return new BlockPos(getX(packed), getY(packed), getZ(packed)); }

    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }
    public BlockPos m_142082_(int dx, int dy, int dz) { return offset(dx, dy, dz); }
    public BlockPos offset(double dx, double dy, double dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }
    public BlockPos m_142022_(double dx, double dy, double dz) { return offset(dx, dy, dz); }
    public BlockPos offset(Vec3i v) { return offset(v.getX(), v.getY(), v.getZ()); }
    public BlockPos subtract(Vec3i v) { return offset(-v.getX(), -v.getY(), -v.getZ()); }

    public BlockPos above() { return above(1); }
    public BlockPos above(int n) { return relative(Direction.UP, n); }
    public BlockPos below() { return below(1); }
    public BlockPos below(int n) { return relative(Direction.DOWN, n); }
    public BlockPos north() { return relative(Direction.NORTH, 1); }
    public BlockPos north(int n) { return relative(Direction.NORTH, n); }
    public BlockPos south() { return relative(Direction.SOUTH, 1); }
    public BlockPos south(int n) { return relative(Direction.SOUTH, n); }
    public BlockPos west() { return relative(Direction.WEST, 1); }
    public BlockPos west(int n) { return relative(Direction.WEST, n); }
    public BlockPos east() { return relative(Direction.EAST, 1); }
    public BlockPos east(int n) { return relative(Direction.EAST, n); }
    public BlockPos m_7494_() { return above(); }
    public BlockPos m_6630_(int n) { return above(n); }
    public BlockPos m_7495_() { return below(); }
    public BlockPos m_6625_(int n) { return below(n); }

    public BlockPos relative(Direction d) { return relative(d, 1); }
    public BlockPos relative(Direction d, int n) {
        return n == 0 ? this : new BlockPos(getX() + d.getStepX() * n, getY() + d.getStepY() * n, getZ() + d.getStepZ() * n);
    }
    public BlockPos m_142300_(Direction d) { return relative(d); }
    public BlockPos m_5484_(Direction d, int n) { return relative(d, n); }

    /** Rotated about the origin, seen from above (clockwise turns). */
    public BlockPos rotate(Rotation rotation) {
        switch (rotation.name()) {
            case "CLOCKWISE_90": return new BlockPos(-getZ(), getY(), getX());
            case "CLOCKWISE_180": return new BlockPos(-getX(), getY(), -getZ());
            case "COUNTERCLOCKWISE_90": return new BlockPos(getZ(), getY(), -getX());
            default: return this;
        }
    }

    public BlockPos immutable() { return this; }
    public MutableBlockPos mutable() { return new MutableBlockPos(getX(), getY(), getZ()); }

    /** Every position in the box between the two corners (inclusive); the positions handed out are fresh. */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        return betweenClosed(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()),
            Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
    }

    public static Iterable<BlockPos> betweenClosed(int x0, int y0, int z0, int x1, int y1, int z1) {
        return () -> new Iterator<BlockPos>() {
            int x = x0, y = y0, z = z0;
            boolean done = x0 > x1 || y0 > y1 || z0 > z1;

            public boolean hasNext() { return !done; }

            public BlockPos next() {
                if (done) throw new NoSuchElementException();
                // A new BlockPos per step, where Minecraft moves one MutableBlockPos in place, so
                // a kept position must be copied there.
                BlockPos p = new BlockPos(x, y, z);
                if (++x > x1) { x = x0; if (++y > y1) { y = y0; if (++z > z1) done = true; } }
                return p;
            }
        };
    }

    public static Stream<BlockPos> betweenClosedStream(BlockPos a, BlockPos b) {
        return StreamSupport.stream(betweenClosed(a, b).spliterator(), false);
    }

    /** A position that can be moved in place. */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos(double x, double y, double z) { super(x, y, z); }

        public MutableBlockPos set(int x, int y, int z) { setX(x); setY(y); setZ(z); return this; }
        public MutableBlockPos set(double x, double y, double z) { return set((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
        public MutableBlockPos set(Vec3i v) { return set(v.getX(), v.getY(), v.getZ()); }
        public MutableBlockPos setWithOffset(Vec3i v, Direction d) { return set(v.getX() + d.getStepX(), v.getY() + d.getStepY(), v.getZ() + d.getStepZ()); }
        public MutableBlockPos setWithOffset(Vec3i v, int dx, int dy, int dz) { return set(v.getX() + dx, v.getY() + dy, v.getZ() + dz); }
        public MutableBlockPos move(Direction d) { return move(d, 1); }
        public MutableBlockPos move(Direction d, int n) { return set(getX() + d.getStepX() * n, getY() + d.getStepY() * n, getZ() + d.getStepZ() * n); }
        public MutableBlockPos move(int dx, int dy, int dz) { return set(getX() + dx, getY() + dy, getZ() + dz); }

        @Override public MutableBlockPos setX(int x) { super.setX(x); return this; }
        @Override public MutableBlockPos setY(int y) { super.setY(y); return this; }
        @Override public MutableBlockPos setZ(int z) { super.setZ(z); return this; }

        // the changing position must never be kept or compared by identity of a moved copy
        @Override public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
        @Override public BlockPos relative(Direction d, int n) { return new BlockPos(getX() + d.getStepX() * n, getY() + d.getStepY() * n, getZ() + d.getStepZ() * n); }
        @Override public BlockPos rotate(Rotation rotation) { return immutable().rotate(rotation); }
        @Override public BlockPos immutable() { return new BlockPos(getX(), getY(), getZ()); }
    }
}
